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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProductOption)) {
            return false;
        }
        ProductOption other = (ProductOption) o;
        return this.id == other.id
                && CoroutineUtils.areEqual(this.name, other.name)
                && CoroutineUtils.areEqual(this.type, other.type)
                && this.required == other.required
                && CoroutineUtils.areEqual(this.values, other.values);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + id;
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (type == null ? 0 : type.hashCode());
        result = result * 31 + (required ? 1 : 0);
        result = result * 31 + (values == null ? 0 : values.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProductOption(id=" + id + ", name=" + name + ", type=" + type + ", required=" + required + ", values=" + values + ")";
    }
}
