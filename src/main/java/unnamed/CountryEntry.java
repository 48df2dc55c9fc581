/*
 * Holds two objects under two pairs of names: code and body are set from the same arguments as
 * first and second, so each pair always reads the same two values.
 */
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
}
