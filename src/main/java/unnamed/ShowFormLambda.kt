/*
 * Loads checkout data, the customer and the country list at the same time, then loads saved
 * addresses for a logged-in buyer, and fills a CheckoutActivity's checkout form from the results.
 * `f` binds the CoroutineScope through `j` into a fresh instance and runs `m`. `m` is a state
 * machine: `label` records which await suspended, and the fields hold the locals needed to resume
 * there. A failed checkout load, a changed cart, or a guest who may not check out ends with an
 * error. Otherwise the activity shows either a prefilled guest form or a list of saved addresses
 * to pick from.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import cl.renmezo.app.AccountActivity
import cl.renmezo.app.CheckoutActivity
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

class ShowFormLambda(val activity: CheckoutActivity, completion: Continuation<Any?>?) : SuspendLambda(2, completion), SuspendFunction {

    /**
     * These fields carry locals across suspensions; each step nulls the ones it no longer needs so
     * finished results are not kept alive.
     */
    var customerJob: Deferred<*>? = null
    var countriesJob: Deferred<*>? = null
    var checkoutResult: LoadResult<*>? = null
    /**
     * `saved` holds the activity while waiting in state 2 and the CountryList while waiting in
     * state 4, so its type depends on `label`.
     */
    var saved: Any? = null
    var loadedInfo: CheckoutData? = null
    var pendingActivity: CheckoutActivity? = null
    var label: Byte = 0
    var scope: Any? = null
    
    override fun j(continuation: Continuation<*>, value: Any?): Continuation<*> {
        val copy = ShowFormLambda(activity, continuation as Continuation<Any?>)
        copy.scope = value
        return copy
    }

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? = m(result.getOrThrow())

    override fun f(o: Any?, o1: Any?): Any? {
        val coroutineScope = o as CoroutineScope
        return (j(o1 as Continuation<*>, coroutineScope) as ShowFormLambda).m(Unit)
    }


    override fun m(value: Any?): Any? {
        val coroutineScope = this.scope as CoroutineScope?
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        var result: Any? = value
        val state = this.label.toInt()
        var customerTask: Deferred<*>? = null
        var countriesTask: Deferred<*>? = null
        lateinit var outcome: LoadResult<*>
        var shipping: CountryList? = null
        lateinit var info: CheckoutData
        // Defaults to `activity`; state 2 restores it from `saved` and state 4 from
        // `pendingActivity`.
        var target: CheckoutActivity = activity
        var addressesLoaded = false

        // Restores the locals saved before the step that suspended.
        when (state) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // All three loads start here on Dispatchers.IO and run in parallel, though only
                // the checkout task is awaited first; the other two are awaited in later steps.
                val checkoutTask = CoroutineUtils.async(coroutineScope, Dispatchers.IO, CheckoutTask(2, null, 18))
                customerTask = CoroutineUtils.async(coroutineScope, Dispatchers.IO, CheckoutTask(2, null, 17))
                countriesTask = CoroutineUtils.async(coroutineScope, Dispatchers.IO, CheckoutTask(2, null, 16))
                this.scope = null
                this.customerJob = customerTask
                this.countriesJob = countriesTask
                this.label = 1
                result = CoroutineUtils.await(checkoutTask, this)
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                countriesTask = this.countriesJob
                customerTask = this.customerJob
                CoroutineUtils.throwOnFailure(result)
            }
            2 -> {
                target = this.saved as CheckoutActivity
                outcome = this.checkoutResult!!
                countriesTask = this.countriesJob
                CoroutineUtils.throwOnFailure(result)
            }
            3 -> {
                outcome = this.checkoutResult!!
                CoroutineUtils.throwOnFailure(result)
            }
            4 -> {
                target = this.pendingActivity!!
                info = this.loadedInfo!!
                shipping = this.saved as CountryList?
                CoroutineUtils.throwOnFailure(result)
            }
            else -> {
                // Reached only when `label` holds a value outside 0–4.
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Each `if (state <= n)` block continues the work after the await that state n was waiting
        // on. For example, resuming with label 3 skips the first two blocks and starts by reading
        // the country result.
        if (state <= 1) {
            outcome = result as LoadResult<*>
            this.scope = null
            this.customerJob = null
            this.countriesJob = countriesTask
            this.checkoutResult = outcome
            this.saved = activity
            this.label = 2
            result = CoroutineUtils.await(customerTask!!, this)
            if (result === suspended) {
                return suspended
            }
            target = activity
        }
        if (state <= 2) {
            // A failed or non-success customer load leaves `customer` null, which later selects
            // the guest form.
            target.customer = (result as? LoadSuccess<*>)?.data as Customer?
            this.scope = null
            this.customerJob = null
            this.countriesJob = null
            this.checkoutResult = outcome
            this.saved = null
            this.label = 3
            result = CoroutineUtils.await(countriesTask!!, this)
            if (result === suspended) {
                return suspended
            }
        }
        if (state <= 3) {
            // A failed country load leaves `shipping` null, so the activity's country list stays
            // unchanged.
            shipping = (result as? LoadSuccess<*>)?.data as CountryList?
            val loaded = outcome
            // The checkout result is checked only after all three awaits, so a failure still waits
            // for the customer and country loads.
            if (loaded !is LoadSuccess<*>) {
                activity.setLoading(false)
                activity.showError((loaded as LoadFailure<*>).message)
                return done
            }
            info = loaded.data as CheckoutData
            activity.checkoutState = info
            if (!info.cartValid) {
                activity.setLoading(false)
                activity.showError("Tu carrito cambi\u00f3 o alg\u00fan producto se agot\u00f3. Rev\u00edsalo antes de pagar.")
                return done
            }
            val loggedIn = info.isLoggedIn
            // A guest who is not allowed to check out is sent to AccountActivity, and
            // `loginRequested` is set on the activity first.
            if (!loggedIn && !info.guestAllowed) {
                activity.setLoading(false)
                activity.showError(activity.getString(2131886248))
                activity.loginRequested = true
                activity.startActivity(Intent(activity, AccountActivity::class.java))
                return done
            }
            // Only logged-in buyers load addresses; for guests `addressesLoaded` stays false and
            // `activity.addresses` is left as it was.
            if (loggedIn) {
                this.scope = null
                this.customerJob = null
                this.countriesJob = null
                this.checkoutResult = null
                this.saved = shipping
                this.loadedInfo = info
                this.pendingActivity = activity
                this.label = 4
                result = CoroutineUtils.withContext(Dispatchers.IO, CheckoutTask(2, null, 15), this)
                if (result === suspended) {
                    return suspended
                }
                target = activity
                addressesLoaded = true
            }
        } else {
            // This branch runs only when resuming with label 4, after the address load has
            // finished.
            addressesLoaded = true
        }
        if (addressesLoaded) {
            // A failed address load gives an empty list, which later shows the shipping error.
            val loadedAddresses = (result as? LoadSuccess<*>)?.data as List<Address>?
            target.addresses = loadedAddresses ?: emptyList()
        }

        if (shipping != null) {
            activity.countries = shipping.countries
        }
        activity.setLoading(false)
        activity.findViewById<View>(2131296520).visibility = View.VISIBLE
        activity.findViewById<View>(2131296862).visibility = View.GONE
        activity.nextSteps.visibility = View.GONE
        activity.continueButton.visibility = View.VISIBLE
        activity.continueButton.setText(2131886239)
        val a = info.isLoggedIn
        val h = info.address
        // A logged-in buyer whose customer record failed to load still gets the guest form (i =
        // 0).
        val i = if (a && activity.customer != null) 1 else 0
        val view5: TextView = activity.findViewById<View>(2131296589) as TextView
        view5.visibility = if (i != 0) View.VISIBLE else View.GONE
        val customer = activity.customer
        if (customer != null) {
            view5.text = "${customer.firstName} ${customer.lastName}\n${customer.email}"
        }
        activity.findViewById<View>(2131296538).visibility = if (i == 0) View.VISIBLE else View.GONE
        activity.findViewById<View>(2131296536).visibility = if (i == 0) View.VISIBLE else View.GONE
        activity.addressGroup.visibility = if (i != 0) View.VISIBLE else View.GONE
        activity.findViewById<View>(2131296332).visibility = if (i != 0) View.VISIBLE else View.GONE
        if (i == 0) {
            val g = info.contact
            if (g != null) {
                activity.prefillField(g.firstName, 2131296506)
                activity.prefillField(g.lastName, 2131296573)
                activity.prefillField(g.email, 2131296482)
                activity.prefillField(g.telephone, 2131296881)
            }
            if (h != null) {
                activity.prefillField(h.address1, 2131296334)
                activity.prefillField(h.address2, 2131296336)
                activity.prefillField(h.city, 2131296401)
                activity.prefillField(h.postcode, 2131296745)
            }
            // Only positive ids from the saved address override the defaults.
            if (activity.countryId == 0) {
                // Runs only while countryId is 0, so a country set earlier is kept. A countryId of 0
                // falls back to defaultCountryId.
                activity.countryId = h?.countryId?.takeIf { it > 0 } ?: info.defaultCountryId
                // The zone follows the same rule; for example, a regionId of 0 becomes
                // `defaultRegionId`.
                activity.zoneId = h?.regionId?.takeIf { it > 0 } ?: info.defaultRegionId
            }
            val view10: AutoCompleteTextView = activity.countryView
            // The dropdown lists the name half of each country pair in the same order as
            // `activity.countries`.
            val list = ArrayList<String>()
            for (j in activity.countries) {
                list.add(j.second)
            }
            view10.setAdapter(
                ArrayAdapter<String?>(
                    activity,
                    android.R.layout.simple_list_item_1,
                    list
                )
            )
            val view11: AutoCompleteTextView = activity.countryView
            val match = activity.countries.firstOrNull { it.first == activity.countryId }
            // With no country matching countryId, the field is left empty.
            view11.setText(match?.second ?: "", false)
            // Called after the country text is set, so the shipping zone starts fresh for
            // whichever country is now shown.
            activity.resetShippingZone()
        } else {
            val group = activity.addressGroup
            // The options are rebuilt from scratch on each run, so options from a previous run
            // never stay in the group.
            group.removeAllViews()
            activity.findViewById<View>(2131296848).visibility = View.GONE
            if (activity.addresses.isEmpty()) {
                activity.showShippingError(activity.getString(2131886249))
            } else {
                // Keeps the saved address selected if it is listed, else the default one, else the first.
                val savedId = h?.id?.takeIf { id -> activity.addresses.any { it.id == id } }
                // For example, if the saved address id 7 is not in the list and no address is
                // default, the first address's id is used.
                val selectedId = savedId
                    ?: (activity.addresses.firstOrNull { it.isDefault } ?: activity.addresses.first()).id
                for (r2 in activity.addresses) {
                    val group1 = activity.addressGroup
                    val a2 = r2.id
                    val s1 = "${r2.firstName} ${r2.lastName}".trim()
                    // Blank parts are dropped; for example, address1 "Main 1" with a blank
                    // address2 gives "Main 1".
                    val s2 = listOfNotNull(r2.address1, r2.address2).filter { !it.isBlank() }.joinToString(", ")
                    val s3 = listOfNotNull(r2.city, r2.region).filter { !it.isBlank() }.joinToString(", ")
                    // The name, street and city lines are joined with newlines, and any line that
                    // ends up blank is left out.
                    val s4 = listOfNotNull(s1, s2, s3).filter { !it.isBlank() }.joinToString("\n")
                    val view11: View = activity.createOptionButton(s4, a2)
                    view11.tag = r2.id
                    group1.addView(view11)
                }
                // Selects by id; `createOptionButton` receives each address id, which this check
                // relies on.
                activity.addressGroup.check(selectedId)
            }
        }
        activity.findViewById<View>(2131296433).visibility = if (!info.extraSectionVisible) View.GONE else View.VISIBLE
        (FormLookup.find("telephone", activity.formRoot()) as TextInputLayout).helperText = null
        return done
    }

}
