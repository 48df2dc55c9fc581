/*
 * One no-argument get; implementers decide what each call returns.
 */
package unnamed;

/** Gives a component's instance when asked. */
public interface InstanceSource {
    Object get();
}
