/*
 * Subclasses must supply getThread, the one thread that runs the loop.
 */
package unnamed;

/** An event loop run by one thread. */
public abstract class EventLoopBase {
    public abstract Thread getThread();
}
