/*
 * Holds one totals line as a label, its display text and a kind code, all plain strings that
 * CartHelper takes from the store's answer.
 */
package unnamed;

/** One line of the cart's totals; kind "total" marks the grand total. */
public final class CartTotal {
    public final String label;
    public final String value;
    public final String kind;

    public CartTotal(String label, String value, String kind) {
        this.label = label;
        this.value = value;
        this.kind = kind;
    }
}
