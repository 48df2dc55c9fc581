/*
 * Pairs a Handler with an immediate flag, both fixed at construction.
 */
package unnamed;

import android.os.Handler;

/** Dispatches work to one looper's handler. */
public final class LooperDispatcher {
    public final Handler handler;
    public final boolean immediate;

    public LooperDispatcher(Handler handler, boolean immediate) {
        this.handler = handler;
        this.immediate = immediate;
    }
}
