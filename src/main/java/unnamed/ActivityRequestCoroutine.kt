/*
 * One coroutine type serves several screens. host is cast to the screen that the kind expects, and
 * first and second carry that kind's two arguments. Each branch sends its request on the IO
 * dispatcher and then updates the screen: it hides the progress bar and enables the buttons again,
 * then either closes or reloads the screen or shows the errors. Any kind without its own branch
 * loads a product, so it needs a ProductActivity host. A host of the wrong type throws
 * ClassCastException.
 */
package unnamed

import android.view.View
import android.widget.Toast
import cl.renmezo.app.AddressFormActivity
import cl.renmezo.app.AddressesActivity
import cl.renmezo.app.AffiliateActivity
import cl.renmezo.app.CartActivity
import cl.renmezo.app.ProductActivity
import cl.renmezo.app.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * A screen's request and what it shows of the answer: 0 an address saved, 1 an address deleted,
 * 3 a cart line changed, 4 an address made the default, 5 the affiliate account saved, 9 a product
 * added to the cart, 10 a product loaded.
 */
class ActivityRequestCoroutine(
    private val host: Any,
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> saveAddress(host as AddressFormActivity)
            // Kind 1 deletes through a request lambda built from first and second. Kind 4 passes
            // null, and the address in second is saved as the default.
            1 -> changeAddresses(host as AddressesActivity, StoreRequestCoroutine(first, second, null, 1.toByte()))
            3 -> changeCart(host as CartActivity, second as CartOperation)
            4 -> changeAddresses(host as AddressesActivity, null)
            5 -> saveAffiliate(host as AffiliateActivity)
            9 -> addToCart(host as ProductActivity)
            else -> (host as ProductActivity).showProduct(
                withContext(Dispatchers.IO) { runLambda(CatalogRequest(first as Int?, second as String?, null, 2)) } as CheckoutResult<*>
            )
        }
    }

    private suspend fun saveAddress(activity: AddressFormActivity) {
        val result = withContext(Dispatchers.IO) {
            runLambda(CheckoutSuspendLambda(first, activity, second, null, 0.toByte()))
        } as PaymentResult
        activity.progress.visibility = View.INVISIBLE
        activity.saveButton.isEnabled = true
        // Success closes the form; otherwise the field errors and any general message stay on the
        // form for another try.
        if (result.isSuccess) {
            activity.finish()
        } else {
            activity.showFieldErrors(result.errors)
            result.message?.let { activity.showError(it) }
        }
    }

    /** Deletes (with request) or makes default the address, then shows the book again. */
    private suspend fun changeAddresses(activity: AddressesActivity, request: Any?) {
        val result = withContext(Dispatchers.IO) {
            if (request != null) runLambda(request) as PaymentResult
            else {
                val address = second as Address
                // The save resends every field of the address with default set to "1", made as the
                // account held in first.
                StoreApi.sendRequest("account/address.save&address_id=" + address.id, first as Account, mapOf(
                    "firstname" to address.firstName, "lastname" to address.lastName, "company" to "",
                    "address_1" to address.street, "address_2" to address.streetExtra, "city" to address.city,
                    "postcode" to address.region, "country_id" to address.countryId.toString(),
                    "zone_id" to address.zoneId.toString(), "default" to "1"
                ))
            }
        }
        // Only a failure hides the progress bar here; loadAddresses runs in both cases.
        if (!result.isSuccess) {
            activity.progress.visibility = View.INVISIBLE
            // The message is result.message, else the first field error, else the empty string.
            Toast.makeText(activity, result.message ?: result.errors.values.firstOrNull() as String? ?: "", Toast.LENGTH_LONG).show()
        }
        activity.loadAddresses()
    }

    /** Removes a line (code 0) or changes its quantity by one, then loads the cart again. */
    private suspend fun changeCart(activity: CartActivity, operation: CartOperation) {
        val item = operation.item
        val result = withContext(Dispatchers.IO) {
            // Code 0 removes the line, code 1 adds one, and any other code subtracts one. For
            // example, a quantity of 3 sends 4 with code 1 and 2 with code 2.
            if (operation.code.toInt() == 0) PaymentApi.postForm("checkout/cart.remove", mapOf("key" to item.cartId.toString()))
            else PaymentApi.postForm("checkout/cart.edit", mapOf(
                "key" to item.cartId.toString(),
                "quantity" to (item.quantity + if (operation.code.toInt() == 1) 1 else -1).toString()
            ))
        }
        if (!result.isSuccess) {
            Snackbar.make(activity.bottomBar, result.message ?: result.errors.values.firstOrNull() as String? ?: "", Snackbar.LENGTH_LONG).show()
        }
        // The cart reloads whether or not the change succeeded.
        activity.reload()
    }

    private suspend fun saveAffiliate(activity: AffiliateActivity) {
        val result = withContext(Dispatchers.IO) {
            runLambda(StoreRequestCoroutine(first, second, null, 2.toByte()))
        } as PaymentResult
        activity.progressBar.visibility = View.INVISIBLE
        activity.saveButton.isEnabled = true
        if (result.isSuccess) {
            // Success shows a short toast and closes the screen; failure keeps the screen open,
            // with errors under their fields and the general message.
            Toast.makeText(activity, R.string.affil_saved, Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            activity.showErrors(result.errors as Map<String, String>)
            result.message?.let { activity.showError(it) }
        }
    }

    /** The option errors under their options, the general one in a snackbar; success opens nothing. */
    private suspend fun addToCart(activity: ProductActivity) {
        val result = withContext(Dispatchers.IO) {
            runLambda(CheckoutSuspendLambda(first, activity, second, null, 2.toByte()))
        }
        activity.progress.visibility = View.INVISIBLE
        activity.addButton.isEnabled = true
        // A result that is neither CartAddSuccess nor CartAddRejected shows the generic store
        // error.
        when (result) {
            is CartAddSuccess -> Snackbar.make(activity.addButton, R.string.product_added, Snackbar.LENGTH_LONG)
                .setAction(R.string.product_go_cart, ProductClickListener(activity, 6.toByte())).show()
            is CartAddRejected -> {
                // Each option error is written to the TextView kept for that option id; ids with
                // no view are skipped.
                for ((optionId, message) in result.optionErrors) {
                    (activity.selectedOptions[optionId] as android.widget.TextView?)?.apply {
                        text = message as String
                        visibility = View.VISIBLE
                    }
                }
                result.message?.let { Snackbar.make(activity.addButton, it, Snackbar.LENGTH_LONG).show() }
            }
            else -> Snackbar.make(activity.addButton, R.string.store_error, Snackbar.LENGTH_LONG).show()
        }
    }
}
