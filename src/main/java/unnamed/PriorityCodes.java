/*
 * fromValue maps a stored number to the constant at that ordinal. Out-of-range numbers, such as -1
 * or 3, give DEFAULT.
 */
package unnamed;

/** Delivery priorities by their stored number. */
public enum PriorityCodes {
    DEFAULT, VERY_LOW, HIGHEST;

    public static PriorityCodes fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : DEFAULT;
    }
}
