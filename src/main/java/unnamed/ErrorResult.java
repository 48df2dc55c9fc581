/*
 * Wraps a failure message so it can be used both as an API failure and as a checkout error.
 * Equality is by value on that message.
 */
package unnamed;

public final class ErrorResult implements ApiFailure, CheckoutError {
    public final String message;

    public ErrorResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorResult) {
                ErrorResult result = (ErrorResult) other;
                // Equals and hashCode both use only the message, so two results with the same text
                // are equal. The message must be non-null, because both methods dereference it.
                if (this.message.equals(result.message)) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("Error(message=", this.message, ")");
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final String getError() {
        return message;
    }
}
