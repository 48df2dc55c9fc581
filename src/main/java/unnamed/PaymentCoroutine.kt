/*
 * Coroutine body for a CheckoutActivity that either pays with the given method or selects it as
 * the shipping method, each through paymentRequest on the IO dispatcher. A failure re-enables the
 * form and shows the server message or a fixed fallback. A successful payment branches on the
 * method string: some methods fetch an order id first, and then either open PaymentWebActivity or
 * show an in-app payment panel.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import cl.renmezo.app.CheckoutActivity
import cl.renmezo.app.MainActivity
import cl.renmezo.app.PaymentWebActivity
import cl.renmezo.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PaymentCoroutine(private val activity: CheckoutActivity, private val method: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    private var kind = 0

    /** Kind 0 pays with method; kind 1 chooses it as the shipping method. */
    constructor(activity: CheckoutActivity, method: String, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) : this(activity, method) {
        this.kind = kind.toInt()
    }

    /**
     * Any kind other than 0 selects shipping, because the secondary constructor stores the byte
     * unchecked.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = if (kind == 0) pay() else selectShipping()

    suspend fun pay() {
        val result = withContext(Dispatchers.IO) { paymentRequest(method, 3) }
        if (!result.success) {
            // The message falls back to the first field error, then to a fixed text, so it is
            // never null.
            val message = result.message ?: result.errors.values.firstOrNull()
                ?: "Tu carrito cambi\u00f3 o alg\u00fan producto se agot\u00f3. Rev\u00edsalo antes de pagar."
            activity.setLoading(false)
            activity.payButton.isEnabled = true
            activity.showShippingError(message)
            return
        }
        // These three methods need an order id from a second request; any other method skips to
        // opening the order URL below.
        if (method == "bank_transfer.bank_transfer" || method == "flow_webpay.flow_webpay" || method == "paypal.paypal") {
            val orderResponse = withContext(Dispatchers.IO) { addressRequest(2, 21) }
            if (orderResponse is CheckoutSuccess) {
                activity.orderId = (orderResponse.value as Number).toInt()
            } else {
                activity.setLoading(false)
                activity.payButton.isEnabled = true
                activity.showShippingError((orderResponse as CheckoutError).message)
                return
            }
            if (method == "flow_webpay.flow_webpay" || method == "paypal.paypal") {
                activity.setLoading(false)
                activity.payButton.isEnabled = true
                // The form is unlocked before the launch, so it is usable when the result comes
                // back. The intent carries either the order id or the payment create path.
                activity.resultLauncher.launch(
                    if (method == "paypal.paypal") {
                        Intent(activity, PaymentWebActivity::class.java)
                            .putExtra("paypal_order", (orderResponse.value as Number).toInt())
                    } else {
                        Intent(activity, PaymentWebActivity::class.java)
                            .putExtra("url", PaymentApi.PAYMENT_CREATE_PATH)
                    },
                )
                return
            }
            // Bank transfer stays in this activity: the payment panel replaces the shipping and
            // success panels, and the total, order number and summary are filled in.
            activity.setLoading(false)
            activity.payButton.isEnabled = true
            activity.findViewById<View>(R.id.shipping_panel).visibility = View.GONE
            activity.findViewById<View>(R.id.payment_panel).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.success_panel).visibility = View.GONE
            activity.findViewById<TextView>(R.id.success_total).apply {
                // The total line is hidden when totalText is null, which leaves its text null as
                // well.
                visibility = if (activity.totalText != null) View.VISIBLE else View.GONE
                text = activity.totalText?.let { activity.getString(R.string.success_total_format, it) }
            }
            activity.findViewById<TextView>(R.id.kicker).text =
                activity.getString(R.string.payment_kicker, activity.orderId)
            activity.findViewById<TextView>(R.id.summary).text = activity.checkoutState?.summary.orEmpty()
            // Scrolling to the top brings the newly shown panel into view from its start.
            activity.findViewById<ScrollView>(R.id.content_scroll).scrollTo(0, 0)
            activity.backCallback.isEnabled = true
            return
        }
        activity.setLoading(false)
        activity.payButton.isEnabled = true
        // Without a checkoutState, MainActivity is not started, but the activity still finishes.
        activity.checkoutState?.let { activity.startActivity(MainActivity.toUriTab(activity, it.url)) }
        activity.finish()
    }

    suspend fun selectShipping() {
        val result = withContext(Dispatchers.IO) { paymentRequest(method, 4) }
        if (result.success) {
            // The id is recorded only on success, before the payment options are loaded for it. On
            // failure, loading stops but the pay button is left as it was.
            activity.selectedShippingId = method
            activity.loadPaymentOptions()
            return
        }
        activity.setLoading(false)
        activity.showShippingError(
            result.message
                ?: result.errors.values.firstOrNull()
                ?: "Tu carrito cambi\u00f3 o alg\u00fan producto se agot\u00f3. Rev\u00edsalo antes de pagar.",
        )
    }
}
