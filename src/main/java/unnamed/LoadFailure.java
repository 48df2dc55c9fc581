/*
 * Adds only a message getter to LoadResult.
 */
package unnamed;

/** A failed result's message. */
public interface LoadFailure<T> extends LoadResult<T> {
    String getMessage();
}
