/*
 * Names a stored setting. Equality and hash both come from name alone, so two keys with the same
 * text find the same map entry, as BlobTypes.get relies on.
 */
package unnamed;

/** The name of a stored setting. */
public final class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && ((CacheKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
