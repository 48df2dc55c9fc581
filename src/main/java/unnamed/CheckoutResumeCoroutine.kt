/*
 * Runs checkoutRegister on Dispatchers.IO with the checkout data and flag, then updates the
 * CheckoutActivity on the caller's dispatcher.
 */
package unnamed

import cl.renmezo.app.CheckoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the checkout step in the background, then shows errors or continues with the next step.
class CheckoutResumeCoroutine(
    private val checkoutData: CheckoutData,
    private val checkoutActivity: CheckoutActivity,
    private val flag: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded; only the data, activity and flag are kept.
     */
    constructor(checkoutData: CheckoutData, completion: kotlin.coroutines.Continuation<*>?, checkoutActivity: CheckoutActivity, flag: Boolean) :
        this(checkoutData, checkoutActivity, flag)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val activity = checkoutActivity
        val result = withContext(Dispatchers.IO) {
            checkoutRegister(activity, checkoutData, flag)
        }
        // On failure, loading is cleared and field errors are shown before the optional message.
        // On success, loading stays on and refreshShipping continues the flow.
        if (!result.isSuccess()) {
            activity.setLoading(false)
            activity.showFieldErrors(result.fieldErrors)
            val error = result.message
            if (error != null) {
                activity.showError(error)
            }
        } else {
            activity.refreshShipping()
        }
    }
}
