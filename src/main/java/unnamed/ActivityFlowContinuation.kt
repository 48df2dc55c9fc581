/*
 * Suspend functions that send a request off the main thread and then update an Android screen with
 * the outcome. checkoutRegister only builds and posts a form and returns the PaymentResult to its
 * caller. The other four run their request inside withContext(Dispatchers.IO), then change views
 * in the caller's context, which therefore needs to be the main thread. ActivityFlowContinuation
 * is a suspend lambda that picks one of these four flows by its kind byte and casts its stored
 * host and argument to the types that flow expects. Each flow hides its progress view, and all but
 * the return-options load re-enable a button before showing success or errors.
 */
package unnamed

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import cl.renmezo.app.CheckoutActivity
import cl.renmezo.app.GdprActivity
import cl.renmezo.app.ProfileActivity
import cl.renmezo.app.R
import cl.renmezo.app.ReturnFormActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkoutRegister(
  activity: CheckoutActivity,
  data: CheckoutData,
  isLoggedIn: Boolean
): PaymentResult {
  return if (isLoggedIn) {
    // Existing customer: ship to the address picked in the address group
    val selectedAddressId = activity.addressGroup.checkedRadioButtonId
    // The checked radio button's view id is sent as the address_id; with nothing checked,
    // checkedRadioButtonId is -1 and -1 goes into the path.
    val path = "checkout/shipping_address.address&address_id=$selectedAddressId"
    PaymentApi.postForm(path, emptyMap<String, String>())
  } else {
    // Guest checkout: register the customer together with the shipping details
    val firstName = activity.getFieldText(R.id.et_first_name)
    val lastName = activity.getFieldText(R.id.et_last_name)
    val email = activity.getFieldText(R.id.email_field)
    val phone = activity.getFieldText(R.id.et_telephone)
    val street = activity.getFieldText(R.id.et_address_1)
    val street2 = activity.getFieldText(R.id.et_address_2)
    val city = activity.getFieldText(R.id.et_city)
    val postcode = activity.getFieldText(R.id.et_postcode)
    val countryId = activity.countryId
    val zoneId = activity.zoneId

    // Every value is sent as a string: account is fixed at 0 on this path, and numeric ids go
    // through toString, so a zone id of 44 is sent as "44".
    val fields = mapOf(
      "account" to "0",
      "customer_group_id" to data.customerGroupId.toString(),
      "firstname" to firstName,
      "lastname" to lastName,
      "email" to email,
      "telephone" to phone,
      "shipping_address_1" to street,
      "shipping_address_2" to street2,
      "shipping_city" to city,
      "shipping_postcode" to postcode,
      "shipping_country_id" to countryId.toString(),
      "shipping_zone_id" to zoneId.toString()
    )
    PaymentApi.postForm("checkout/register.save", fields)
  }
}

internal suspend fun sendGdprRequest(
  activity: GdprActivity,
  email: String
) {
  // Runs on Dispatchers.IO.
  val deferred = withContext(Dispatchers.IO) { storeRequest(activity, email) }

  // ---- Main thread continuation ----
  activity.mProgress.visibility = View.INVISIBLE
  activity.mSendButton.isEnabled = true
  val errors = deferred.errors
  if (deferred.isSuccess()) {
    // Show success dialog with OK + dismiss callback
    val alert = MaterialDialogBuilder(activity)
    alert.setMessage(R.string.gdpr_sent_msg)
    alert.setNegativeButton(android.R.string.ok, ClickListener(activity))
    alert.alertParams.onDismissListener = DismissListener(activity, 1)
    alert.show()
  } else {
    // Handle field-level errors
    if (errors.containsKey("email")) {
      // The email error is shown on the input layout rather than the general error text, so both
      // can appear when another field also failed.
      activity.mEmailLayout.error = activity.getString(R.string.error_email)
    }
    // Fall back to server message, or strip email error and show first remaining
    val message = deferred.message
      ?: errors.filterKeys { it != "email" }.values.firstOrNull()
    // If the server sent no message and email was the only error key, the general error text is
    // left unchanged and stays hidden or stale.
    if (message != null) {
      activity.mErrorText.text = message
      activity.mErrorText.visibility = View.VISIBLE
    }
  }
}

internal suspend fun saveProfile(
  activity: ProfileActivity,
  data: Account
) {
  // Runs on Dispatchers.IO.
  val deferred = withContext(Dispatchers.IO) { storeRequest(activity, data) }

  activity.progress.visibility = View.INVISIBLE
  activity.saveButton.isEnabled = true

  if (deferred.isSuccess()) {
    // isEditMode only picks the toast text; on either branch the activity finishes right after the
    // toast is queued.
    val toastMsg = if (activity.isEditMode()) R.string.profile_updated
    else R.string.registration_complete
    Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show()
    activity.finish()
  } else {
    val errors = deferred.errors
    // A password error from the server is replaced by a local minimum-length message, using 6 when
    // profileState is null; every other field keeps the server text.
    val mappedErrors = errors.mapValues { (field, msg) ->
      if (field == "password") {
        val minLen = activity.profileState?.minLength ?: 6
        activity.getString(R.string.error_min_length, minLen)
      } else msg
    }
    // mapValues keeps the original key order, and the LinkedHashMap copy carries that order into
    // showFieldErrors.
    activity.showFieldErrors(LinkedHashMap(mappedErrors))
    deferred.message?.let { activity.showError(it) }
  }
}

internal suspend fun loadReturnOptions(
  activity: ReturnFormActivity,
  data: OrderSummary
) {
  // Runs on Dispatchers.IO.
  val result = withContext(Dispatchers.IO) { registerRequest(data) }

  // ---- Main thread continuation ----
  // Parse the result to extract item list
  val parsed = (result as? CheckoutSuccess)?.parsed as ParsedResult?

  activity.progress.visibility = View.INVISIBLE
  // A result that is not a CheckoutSuccess, or whose parsed value is null, leaves an empty list,
  // which hides the return-item card below.
  activity.products = parsed?.returns ?: emptyList<ReturnOption>()
  activity.findViewById<View>(R.id.cardReturnItem).visibility =
    if (!activity.products.isEmpty()) View.VISIBLE else View.GONE

  // Set up auto-complete dropdown
  val autoComplete = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteOrder)
  // Passing false turns filtering off, so clearing the text does not open the dropdown.
  autoComplete.setText("", false)
  val adapter = ArrayAdapter(
    activity,
    android.R.layout.simple_list_item_1,
    activity.products.map { (it as ReturnOption).productName }
  )
  autoComplete.setAdapter(adapter)

  // Auto-fill if only one option
  if (activity.products.size == 1) {
    // With exactly one product it is selected directly; zero or several products leave the choice
    // to the user.
    activity.selectProduct(activity.products[0] as ReturnOption)
  }
}

internal suspend fun submitReturn(
  activity: ReturnFormActivity,
  data: ReturnSubmission
) {
  // Runs on Dispatchers.IO.
  val result = withContext(Dispatchers.IO) { returnRequest(data) }

  activity.progress.visibility = View.INVISIBLE
  activity.submitButton.isEnabled = true

  if (result.isSuccess()) {
    val alert = MaterialDialogBuilder(activity)
    alert.setTitle(R.string.returns_title)
    alert.setMessage(R.string.returns_submitted_msg)
    alert.setNegativeButton(R.string.closeDot, ClickListener(activity))
    // Back presses and outside taps cannot dismiss the dialog, so only its button closes it.
    alert.alertParams.cancelable = false
    alert.show()
  } else {
    // Unlike saveProfile, server field errors are passed through unchanged.
    activity.showFieldErrors(result.errors)
    result.message?.let { activity.showError(it) }
  }
}

class ActivityFlowContinuation(
  private val host: Any,
  private val arg: Any?,
  completion: kotlin.coroutines.Continuation<*>?,
  private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // kind 4 runs the GDPR request, 7 the profile save, 8 the return-options load, and any other
    // value the return submission; a host or arg of the wrong type throws ClassCastException at
    // the cast.
    when (kind.toInt()) {
      4 -> sendGdprRequest(host as GdprActivity, arg as String)
      7 -> saveProfile(host as ProfileActivity, arg as Account)
      8 -> loadReturnOptions(host as ReturnFormActivity, arg as OrderSummary)
      else -> submitReturn(host as ReturnFormActivity, arg as ReturnSubmission)
    }
  }
}
