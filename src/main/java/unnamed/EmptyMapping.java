/*
 * Adds only a shared INSTANCE; it reads as an empty map because EmptyMaps supplies an empty entry
 * set.
 */
package unnamed;

/** Another name of EmptyMaps. */
public final class EmptyMapping extends EmptyMaps {
    public static final EmptyMapping INSTANCE = new EmptyMapping();
}
