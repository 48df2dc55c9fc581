/*
 * One product option with an untyped values list. showProduct casts each value to OptionValue and
 * draws checkboxes when type is "checkbox", radio buttons otherwise.
 */
package unnamed;

import java.util.List;

/** A product option (select, radio, checkbox ...) and its values. */
public final class ProductOption {
    public final int id;
    public final String name;
    public final String type;
    public final boolean required;
    public final List values;

    public ProductOption(int id, String name, String type, boolean required, List values) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.required = required;
        this.values = values;
    }
}
