/*
 * Fetches a method list on the IO dispatcher, then rebuilds the matching radio group from scratch.
 * Its listener is removed first, so clearing and refilling the group cannot fire a choice. Each
 * method becomes a radio button whose id is its index plus one and whose tag is its code, and the
 * checked listener reads the code back from the tag.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import cl.renmezo.app.CheckoutActivity
import cl.renmezo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** The checkout's method lists: 1 the shipping methods, 2 the payment methods (then the coupon and pay button). */
class ActivityBlockCoroutine(
    private val activity: CheckoutActivity,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shipping = kind.toInt() == 1
        val result = withContext(Dispatchers.IO) {
            // Both lists go through PaymentApi.fetchOptions; only the route, the answer key and
            // the ResponseParser kind differ.
            if (shipping) PaymentApi.fetchOptions("checkout/shipping_method.quote", "shipping_methods") { ResponseParser(25).parse(it) }
            else PaymentApi.fetchOptions("checkout/payment_method.getMethods", "payment_methods") { ResponseParser(24).parse(it) }
        }
        // The payment step follows a shipping method or a coupon: the summary takes their totals.
        if (!shipping) activity.loadSummary()
        activity.setLoading(false)
        val group = activity.findViewById<RadioGroup>(if (shipping) R.id.shipping_group else R.id.payment_group)
        group.setOnCheckedChangeListener(null)
        group.removeAllViews()
        // A failed fetch shows its message and leaves the group empty and without a listener, so
        // nothing can be chosen until the list loads again.
        if (result.message != null) {
            activity.showShippingError(result.message)
            return
        }
        activity.findViewById<View>(R.id.payment_error).visibility = View.GONE
        for ((index, method) in result.options.withIndex()) {
            method as ApiMessage
            // Example: the name "Courier" with the text "$3.000" gives "Courier · $3.000", while a
            // null text gives the name alone.
            val label = if (method.text != null) method.name + " · " + method.text else method.name
            group.addView(activity.createOptionButton(label, index + 1).apply { tag = method.code })
        }
        group.setOnCheckedChangeListener { radios, checkedId ->
            val code = radios.findViewById<View>(checkedId).tag as String
            if (shipping) {
                activity.setLoading(true)
                // Picking a shipping method disables continue and hands the method's code to
                // PaymentCoroutine kind 1.
                CoroutineUtils.launch(LifecycleScope.of(activity), null, PaymentCoroutine(activity, code, null, 1) as kotlin.Function2<*, *, *>, 3)
            } else {
                activity.selectedPaymentId = code
            }
        }
        if (!shipping) {
            // Reset after the group is filled, so the pay area appears with no payment method
            // chosen.
            activity.selectedPaymentId = null
            activity.nextSteps.visibility = View.VISIBLE
        }
    }
}
