/*
 * Implementations receive the InstanceSource once it can be used.
 */
package unnamed;

/** Told when a deferred provider becomes available. */
public interface FactoryCallback {
    void onAvailable(InstanceSource provider);
}
