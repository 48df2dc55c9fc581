/*
 * Describes one registered component as four fixed values and prints them for debugging.
 */
package unnamed;

import java.util.Set;

/** A component as it is registered: the keys it provides, what it depends on, whether it starts eagerly and whether it joins a set. */
public final class ComponentRegistration {
    public final Set interfaces;
    public final Set dependencies;
    public final boolean eager;
    public final boolean isSetBinding;

    public ComponentRegistration(Set interfaces, Set dependencies, boolean eager, boolean isSetBinding) {
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.eager = eager;
        this.isSetBinding = isSetBinding;
    }

    @Override
    public String toString() {
        // For example, an eager single binding of A with no dependencies prints
        // Component<[A]>{eager=true, set=false, deps=[]}.
        return "Component<" + interfaces + ">{eager=" + eager + ", set=" + isSetBinding + ", deps=" + dependencies + "}";
    }
}
