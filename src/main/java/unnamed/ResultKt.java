/*
 * Returns the exception carried by a CloseToken, and null for any other object, null included,
 * since instanceof is false for null.
 */
package unnamed;

import java.io.Serializable;

public abstract class ResultKt implements Serializable {
    public static final Throwable exceptionOrNull(final Object o) {
        Throwable exception;
        if (o instanceof CloseToken) {
            exception = ((CloseToken)o).exception;
        }
        else {
            exception = null;
        }
        return exception;
    }
}
