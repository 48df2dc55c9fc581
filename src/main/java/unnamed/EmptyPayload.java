/*
 * Marks a BaseResponse that carries no fields or behaviour of its own.
 */
package unnamed;

public final class EmptyPayload extends BaseResponse {
}
