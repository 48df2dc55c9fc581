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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OptionValue)) {
            return false;
        }
        OptionValue other = (OptionValue) o;
        return this.id == other.id
                && CoroutineUtils.areEqual(this.name, other.name)
                && CoroutineUtils.areEqual(this.price, other.price);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + id;
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (price == null ? 0 : price.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OptionValue(id=" + id + ", name=" + name + ", price=" + price + ")";
    }
}
