/*
 * Event-loop base whose thread is the one passed at construction, returned unchanged by getThread.
 */
package unnamed;

public final class ThreadHolder extends EventLoopBase {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
