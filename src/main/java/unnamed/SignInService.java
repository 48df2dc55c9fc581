/*
 * Subclasses supply onSignInComplete; the constructor builds the no-argument stub, then keeps the
 * given handler.
 */
package unnamed;

import android.os.Handler;

/** A sign-in callback service: a kind 0 AidlStub whose finished sign-ins are handled on its handler. */
public abstract class SignInService extends AidlStub {
    public final Handler handler;

    public SignInService(Handler handler) {
        super();
        this.handler = handler;
    }

    /** A sign-in finished with this result. */
    public abstract void onSignInComplete(ResultRequest request);
}
