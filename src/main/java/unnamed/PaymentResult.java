/*
 * Holds either a form POST's outcome or a stored read's state, one per constructor, with defaults
 * for the fields the other constructor sets. fieldErrors is always the same map object as errors.
 * isSuccess, which getSuccess repeats, needs both no message and no errors.
 */
package unnamed;

import java.util.Map;

/**
 * The answer to a form POST: a general message (null when none) and the field errors by field
 * name. It is a success when there is neither.
 */
public final class PaymentResult {
    public final String message;
    public final Map<String, String> errors;
    public final Map<String, String> fieldErrors;
    /** A stored data read's state (FailedResult when it failed), and whether it was a retry. */
    public final Object state;
    public final boolean retry;

    public PaymentResult(String message, Map errors) {
        this.message = message;
        this.errors = errors;
        this.fieldErrors = errors;
        this.state = null;
        this.retry = false;
    }

    public PaymentResult(Object state, boolean retry) {
        // A FailedResult always becomes a message (a null cause still gives the text "null"), so
        // such a result is never a success. Any other state leaves message null and errors empty,
        // which counts as a success.
        this.message = state instanceof FailedResult ? String.valueOf(((FailedResult) state).cause) : null;
        this.errors = java.util.Collections.emptyMap();
        this.fieldErrors = this.errors;
        this.state = state;
        this.retry = retry;
    }

    public final boolean isSuccess() {
        return message == null && errors.isEmpty();
    }

    public final boolean getSuccess() {
        return isSuccess();
    }

    @Override
    public String toString() {
        return "PaymentResult(message=" + message + ", errors=" + errors + ")";
    }
}
