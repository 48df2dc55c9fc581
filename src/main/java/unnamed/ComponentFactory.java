/*
 * Declares the two lookups by type key through which component code resolves its dependencies.
 */
package unnamed;

/** Looks up a component's instances: the set bound to a key, or its single provider. */
public interface ComponentFactory {
    InstanceSource findInstance(TypeKey key);

    InstanceSource getProvider(TypeKey key);
}
