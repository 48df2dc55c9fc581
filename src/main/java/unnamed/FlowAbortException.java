/*
 * Cancellation signal that carries the aborting flow owner as its source and skips collecting a
 * stack trace.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object source;

    public FlowAbortException(FlowOwner owner) {
        super("Flow was aborted, no more elements needed");
        this.source = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Empties the stack trace so creating one is cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
