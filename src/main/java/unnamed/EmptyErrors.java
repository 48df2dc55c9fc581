/*
 * Adds only a shared INSTANCE; it reads as an empty map because EmptyMaps supplies an empty entry
 * set.
 */
package unnamed;

/** Another name of EmptyMaps. */
public final class EmptyErrors extends EmptyMaps {
    public static final EmptyErrors INSTANCE = new EmptyErrors();
}
