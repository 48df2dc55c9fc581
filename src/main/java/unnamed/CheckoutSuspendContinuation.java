/*
 * Continuation that resumes a suspended CheckoutActivity.loadSummary call. When resumed, it stores
 * the result, flags the label and re-enters loadSummary with itself.
 */
package unnamed;

import cl.renmezo.app.CheckoutActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutSuspendContinuation extends ContinuationImpl {
    public final CheckoutActivity activity;
    public Object result;
    public int label;

    public CheckoutSuspendContinuation(final CheckoutActivity activity, final Continuation continuation2) {
        super(continuation2);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // By the Kotlin state-machine convention, the sign bit of label marks a resumption rather
        // than a fresh call into loadSummary.
        this.label |= Integer.MIN_VALUE;
        final int checkoutInit = CheckoutActivity.DEFAULT_INDEX;
        return this.activity.loadSummary(this);
    }
}
