/*
 * Holds an optional cause, null with the no-argument constructor; dispatch ignores its context and
 * runs block at once on the calling thread, before returning.
 */
package unnamed;

/**
 * A failed step outcome and its cause. As the base of a dispatcher (LimitedDispatcher), it is the
 * context a block runs in, and runs it where dispatch is called.
 */
public class ErrorResult2 implements Result, sj {
    public final Throwable cause;

    public ErrorResult2(Throwable cause) {
        this.cause = cause;
    }

    public ErrorResult2() {
        this(null);
    }

    public void dispatch(sj context, Runnable block) {
        block.run();
    }
}
