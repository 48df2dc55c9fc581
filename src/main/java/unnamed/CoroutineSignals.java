/*
 * One shared instance stands for "no result", so actions can still return a non-null value.
 */
package unnamed;

/** The value a screen action gives back when it has nothing to return. */
public final class CoroutineSignals {
    public static final CoroutineSignals UNIT = new CoroutineSignals();
}
