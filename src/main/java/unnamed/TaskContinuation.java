/*
 * Produces a value from a finished TaskState, and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

/** Reads the result of a finished task. */
public interface TaskContinuation {
    Object readTaskResult(TaskState task) throws IOException;
}
