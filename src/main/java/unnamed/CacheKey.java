package unnamed;

/** The name of a stored setting. */
public final class CacheKey {
    public final String name;

    public CacheKey(String name) {
        this.name = name;
    }
}
