package unnamed;

/** A push message's data entries, as they are collected. */
public final class ArrayMap extends SimpleArrayMap {
    public ArrayMap(int capacity) {
        super(capacity);
    }
}
