/*
 * One Runnable whose job is chosen by kind; any kind other than 5, not only 9, is handled as a
 * finished sign-in.
 */
package unnamed;

/**
 * Work handed to another thread: kind 5 is a worker of a LimitedDispatcher that runs its queued
 * tasks, kind 9 a finished sign-in given to its service.
 */
public final class ResponseDispatcher implements Runnable {
    public final Object owner;
    public final Object item;
    public final byte kind;

    public ResponseDispatcher(Object owner, Object item, byte kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 5 runs item first, then keeps polling the dispatcher until it returns null, all on
        // this one thread.
        if (kind == 5) {
            for (Runnable task = (Runnable) item; task != null; task = ((LimitedDispatcher) owner).pollTask()) {
                task.run();
            }
        } else {
            ((SignInService) owner).onSignInComplete((ResultRequest) item);
        }
    }
}
