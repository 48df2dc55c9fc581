/*
 * An immutable triple: a label resource id and the field and direction strings, all fixed at
 * construction.
 */
package unnamed;

/** A sort order of the catalog: its label, the field and the direction the store sorts by. */
public final class SortOption {
    public final int labelRes;
    public final String field;
    public final String direction;

    public SortOption(int labelRes, String field, String direction) {
        this.labelRes = labelRes;
        this.field = field;
        this.direction = direction;
    }
}
