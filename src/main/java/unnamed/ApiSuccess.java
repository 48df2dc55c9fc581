/*
 * The success side of ApiResult, exposing the result's value through getData().
 */
package unnamed;

/** A successful result's value, read as data. */
public interface ApiSuccess<T> extends ApiResult<T> {
    T getData();
}
