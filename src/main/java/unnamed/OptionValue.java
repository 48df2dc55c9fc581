/*
 * Immutable id, name and price of one option value. The price is kept as text, exactly as given.
 */
package unnamed;

/** One value of a product option. */
public final class OptionValue {
    public final int id;
    public final String name;
    public final String price;

    public OptionValue(int id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }
}
