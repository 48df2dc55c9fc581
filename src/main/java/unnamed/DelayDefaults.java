/*
 * Has no state; marker is a compile-time constant 1, so code that reads it gets the value inlined.
 */
package unnamed;

/** The default delay, used by a dispatcher that has none of its own (marks that it was set up). */
public final class DelayDefaults {
    public static final int marker = 1;
}
