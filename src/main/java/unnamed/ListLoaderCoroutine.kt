/*
 * Coroutine body that either fills an AddressesActivity with its account and address cards, or
 * runs a request for a CheckoutActivity and clears its shipping choice. Requests run on the IO
 * dispatcher, and the views are touched after each withContext returns to the caller's context.
 */
package unnamed

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cl.renmezo.app.AddressesActivity
import cl.renmezo.app.CheckoutActivity
import cl.renmezo.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ListLoaderCoroutine : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    private var target: Any? = null

    /** Kind 0 loads the address book of an AddressesActivity; other kinds refresh a checkout. */
    constructor(activity: Any, completion: kotlin.coroutines.Continuation<*>?, kind: Byte) {
        target = activity
    }

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val activity = target
        // The stored activity's type picks the branch; a target that is not an AddressesActivity
        // must be a CheckoutActivity or the cast throws.
        if (activity is AddressesActivity) loadAddresses(activity) else refreshCheckout(activity as CheckoutActivity)
    }

    suspend fun loadAddresses(activity: AddressesActivity) {
        val accountResponse =
            withContext(Dispatchers.IO) { addressRequest(2, 5) }
        var account = (accountResponse as? CheckoutSuccess)?.value
        // Only a success carrying null aborts with a toast and closes the screen; an error
        // response leaves account null and loading goes on.
        if (accountResponse is CheckoutSuccess && account == null) {
            Toast.makeText(activity, R.string.address_account_missing, Toast.LENGTH_LONG).show()
            activity.finish()
            return
        }
        activity.account = account as Account?
        val response =
            withContext(Dispatchers.IO) { addressRequest(2, 6) }
        activity.progress.visibility = View.INVISIBLE
        when (response) {
            is CheckoutSuccess -> {
                val addresses = response.value as List<Address>
                // Old cards are removed first so a reload does not duplicate entries; an empty
                // list shows the status text instead.
                activity.addressList.removeAllViews()
                if (addresses.isEmpty()) {
                    activity.showStatus(activity.getString(R.string.address_empty), false)
                    return
                }
                activity.statusView.visibility = View.GONE
                // Default addresses move to the front, and sortedWith is stable, so [A, B*, C]
                // becomes [B*, A, C].
                val ordered =
                    if (addresses.size <= 1) addresses else addresses.sortedWith(compareByDescending<Address> { it.default })
                ordered.forEach { address ->
                    val view = activity.layoutInflater.inflate(R.layout.item_address, activity.addressList, false)
                    // Trimming drops the separating space when either name is empty.
                    view.findViewById<TextView>(R.id.address_recipient).text = "${address.firstName} ${address.lastName}".trim()
                    view.findViewById<View>(R.id.address_badge).visibility =
                        if (address.default) View.VISIBLE else View.GONE
                    // Lines join only non-blank parts: city and region share one line with a
                    // comma, and state and phone share another with a middot.
                    view.findViewById<TextView>(R.id.address_details).text = listOf(
                        address.street,
                        address.streetExtra,
                        listOf(address.city, address.region).filter { it.isNotBlank() }.joinToString(", "),
                        listOf(address.state, address.phone).filter { it.isNotBlank() }.joinToString(" · "),
                    ).filter { it.isNotBlank() }.joinToString("\n")
                    view.findViewById<View>(R.id.address_set_default).setOnClickListener { activity.setDefault(address) }
                    view.findViewById<View>(R.id.address_edit).apply {
                        // Edit is hidden on the default card and whenever there is only one
                        // address.
                        visibility =
                            if (address.default || addresses.size <= 1) View.GONE else View.VISIBLE
                        setOnClickListener { activity.edit(address) }
                    }
                    activity.addressList.addView(view)
                }
            }

            is CheckoutError -> activity.showStatus(response.message, true)
        }
    }

    suspend fun refreshCheckout(activity: CheckoutActivity) {
        withContext(Dispatchers.IO) { addressRequest(2, 23) }
        // After the request, the cached shipping choice is cleared so refreshShipping starts with
        // none selected.
        activity.checkoutState = activity.checkoutState?.withShipping(null)
        activity.refreshShipping()
    }
}
