/*
 * Wraps one kotlinx Job and forwards both calls to it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A launched coroutine as the screens keep it: whether it still runs, and its cancel. */
public final class LoadJob {
    public final Job job;

    public LoadJob(Job job) {
        this.job = job;
    }

    public final boolean isActive() {
        return job.isActive();
    }

    /**
     * Cancelling a finished job does nothing; isActive turns false once cancelled.
     */
    public final void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
