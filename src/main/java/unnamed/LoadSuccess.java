/*
 * Declares only getters; implementations supply data, value and the cache flag.
 */
package unnamed;

/** A successful result's value, read as data or value; fromCache when it came from ApiCache. */
public interface LoadSuccess<T> extends LoadResult<T> {
    T getData();

    T getValue();

    boolean getFromCache();
}
