/*
 * Builds the closed range for until by subtracting one from to: until(0, 3) gives 0 to 2.
 */
package unnamed;

/** from until to: from inclusive, to exclusive. */
public class Ranges {
    public static IntRange until(int from, int to) {
        return new IntRange(from, to - 1);
    }
}
