/*
 * Adds nothing: kind passes unchanged to FileOrderComparator.
 */
package unnamed;

/** Another name of FileOrderComparator. */
public final class SortComparator extends FileOrderComparator {
    public SortComparator(byte kind) {
        super(kind);
    }
}
