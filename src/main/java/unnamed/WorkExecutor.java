package unnamed;

import java.util.concurrent.Executor;

/** The executor that runs queued work. */
public interface WorkExecutor extends Executor {
}
