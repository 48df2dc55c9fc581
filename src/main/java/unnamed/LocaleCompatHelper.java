/*
 * One shared static int, zero until something assigns it.
 */
package unnamed;

/** Flags of the locale helpers. */
public final class LocaleCompatHelper {
    public static int flags;
}
