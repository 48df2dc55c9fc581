/*
 * The failure side of ApiResult: implementers return their message through getError().
 */
package unnamed;

/** A failed result's message, read as error. */
public interface ApiFailure<T> extends ApiResult<T> {
    String getError();
}
