package unnamed;

/**
 * A pair of values. As a key/value entry it is read as first/second; as an HTTP response
 * (LifecycleScope.readResponse) as code/body.
 */
public class CountryEntry {
    public final Object first;
    public final Object second;
    public final Object code;
    public final Object body;

    public CountryEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.code = first;
        this.body = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CountryEntry)) {
            return false;
        }
        CountryEntry entry = (CountryEntry) other;
        return CoroutineUtils.areEqual(first, entry.first) && CoroutineUtils.areEqual(second, entry.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
