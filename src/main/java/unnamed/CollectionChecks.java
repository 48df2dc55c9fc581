/*
 * Throws an ArithmeticException whenever it is called and never returns normally.
 */
package unnamed;

/** Index overflow while counting (more than Integer.MAX_VALUE items). */
public final class CollectionChecks {
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
