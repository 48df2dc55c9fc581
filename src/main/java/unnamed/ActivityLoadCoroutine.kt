/*
 * Loads data for one of three screens and fills in its views, written as a suspending function
 * that takes a CoroutineScope. activityKind picks the branch, and activity is cast to the matching
 * activity type. Each branch waits for two results in turn on Dispatchers.IO and hides that
 * screen's progress view. It then closes the screen, shows an error, or fills the form from the
 * loaded data. After the IO calls, the code runs again in the caller's context, so that context
 * must allow view access.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import cl.renmezo.app.AccountActivity
import cl.renmezo.app.AddressFormActivity
import cl.renmezo.app.AffiliateActivity
import cl.renmezo.app.ProfileActivity
import cl.renmezo.app.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements the suspend function type directly, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected. activity and activityKind must be paired correctly:
 * a mismatched pair throws ClassCastException at the cast in the chosen branch.
 */
class ActivityLoadCoroutine(
    @JvmField val activity: Any,
    @JvmField val activityKind: Byte, // 0 = AddressFormActivity, 1 = AffiliateActivity, 2 = ProfileActivity, otherwise ScopeHolder
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: Any, completion: kotlin.coroutines.Continuation<*>?, activityKind: Byte) : this(activity, activityKind)


    /**
     * scope is never used here. Any activityKind other than 0, 1 or 2 matches no branch, so the
     * call returns without doing anything.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (activityKind.toInt()) {
            0 -> {
                val host = activity as AddressFormActivity
                // Profile first, then the country data, both loaded off the main thread
                val profileResult = withContext(Dispatchers.IO, LoadTask(4)) as ApiResult<*>
                // The second load starts only after the first returns, so the total wait is the
                // sum of both. Both results are cast to ApiResult, so a task that returns any
                // other type throws here.
                val dataResult = withContext(Dispatchers.IO, LoadTask(3)) as ApiResult<*>
                host.progress.visibility = View.INVISIBLE
                // profile is null when the profile load did not succeed, and also when it
                // succeeded with a null value; the checks below tell these cases apart by testing
                // the result type first.
                val profile = (profileResult as? Success)?.value as ProfileForm?
                when {
                    // Order matters: a successful but empty profile closes the screen before the
                    // country data is looked at, and a profile Failure is reported even if the
                    // country data loaded.
                    profileResult is Success && profile == null -> {
                        Toast.makeText(host, R.string.msg_unauthorized, Toast.LENGTH_LONG).show()
                        host.finish()
                    }
                    profileResult is Failure -> {
                        host.showError(profileResult.message)
                    }
                    // Reached only when the profile load neither failed nor came back empty. The
                    // country data is applied only if it also succeeded.
                    dataResult is Success -> {
                        host.address = profile
                        // Defaults are filled only when addressId holds no value. Names the user
                        // has already typed are kept. The default country and zone replace the
                        // current ones only while countryId is still 0.
                        if (host.addressId.value == null) {
                            if (host.readField(R.id.et_first_name).isEmpty()) host.findViewById<TextInputEditText>(R.id.et_first_name).setText(profile?.firstName)
                            if (host.readField(R.id.et_last_name).isEmpty()) host.findViewById<TextInputEditText>(R.id.et_last_name).setText(profile?.lastName)
                            if (host.countryId == 0) {
                                val countryList = (dataResult.value as CountryList)
                                host.countryId = countryList.defaultCountryId
                                host.zoneId = countryList.defaultZoneId
                            }
                        }
                        val countries = (dataResult.value as CountryList).countries
                        host.countries = countries
                        // The dropdown shows the second element of each pair. The first element is
                        // compared as a number with countryId to pick the displayed entry. If no
                        // entry matches, the text is set to an empty string.
                        host.countryView.setAdapter(ArrayAdapter(host, android.R.layout.simple_list_item_1, countries.map { it.second as String }))
                        host.countryView.setText(host.countries.firstOrNull { (it.first as Number).toInt() == host.countryId }?.second as String? ?: "", false)
                        host.save()
                    }
                    else -> {
                        // Here the profile succeeded and the country data did not, so the cast
                        // assumes the data result is a Failure and shows its message.
                        host.showError((dataResult as Failure).message)
                    }
                }
            }
            1 -> {
                val host = activity as AffiliateActivity
                // Profile first, then the affiliate data, both loaded off the main thread
                val profileResult = withContext(Dispatchers.IO, LoadTask(8)) as ApiResult<*>
                val dataResult = withContext(Dispatchers.IO, LoadTask(7)) as ApiResult<*>
                host.progressBar.visibility = View.INVISIBLE
                val profile = (profileResult as? Success)?.value as ProfileForm?
                host.session = profile
                when {
                    // Unlike the address form, an empty profile sends the user to AccountActivity.
                    // A profile Failure does not stop the screen here; it falls through to the
                    // data checks.
                    profileResult is Success && profile == null -> {
                        host.startActivity(Intent(host, AccountActivity::class.java))
                        host.finish()
                    }
                    // The data failure message is shown in the title view in place of the form.
                    dataResult is Failure -> {
                        host.titleText.text = dataResult.message
                        host.titleText.visibility = View.VISIBLE
                    }
                    dataResult is Success -> {
                        val data = dataResult.value as AffiliateSettings
                        when {
                            !data.enabled -> {
                                host.titleText.text = host.getString(R.string.affil_err_cant_join)
                                host.titleText.visibility = View.VISIBLE
                            }
                            else -> {
                                host.formContainer.visibility = View.VISIBLE
                                // Whether pay is null decides the layout. When null, the screen
                                // offers joining: the terms message and the Join label. When
                                // present, it shows the save button, the "my id" title and the
                                // account details filled in below.
                                val pay = data.account
                                host.findViewById<View>(R.id.btnSave).visibility = if (pay != null) View.VISIBLE else View.GONE
                                host.findViewById<TextView>(R.id.message).run {
                                    visibility = if (pay == null) View.VISIBLE else View.GONE
                                    text = host.getString(R.string.affil_terms, data.codeExpiry, data.minimumAmount)
                                }
                                host.findViewById<TextView>(R.id.title).setText(if (pay == null) R.string.affil_id_title else R.string.affil_my_id)
                                host.saveButton.setText(if (pay == null) R.string.action_join else R.string.action_pay_info)
                                // The agreement row and its checkbox appear only when the settings
                                // carry an agreement; clicking the row hands that agreement to
                                // RowClickListener.
                                data.agreement.let { agreement ->
                                    host.checkBox.visibility = if (agreement != null) View.VISIBLE else View.GONE
                                    if (agreement != null) {
                                        host.checkBox.text = host.getString(R.string.affil_agree_to, agreement.title)
                                        host.findViewById<View>(R.id.llCheckAgree).apply {
                                            visibility = View.VISIBLE
                                            setOnClickListener(RowClickListener(host, agreement, 0))
                                        }
                                    }
                                }
                                if (pay != null) {
                                    host.findViewById<TextView>(R.id.tvCode).text = pay.code
                                    host.findViewById<TextView>(R.id.tvCodeExp).text = host.getString(R.string.affil_code_exp, data.codeExpiry)
                                    host.findViewById<TextView>(R.id.amountReq).run {
                                        // amountReq and the others view are mutually exclusive.
                                        // For example, payoutAvailable true shows amountReq and
                                        // hides others.
                                        visibility = if (pay.payoutAvailable) View.VISIBLE else View.GONE
                                        text = host.getString(R.string.affil_amount_req, data.minimumAmount)
                                    }
                                    host.findViewById<TextView>(R.id.amountCurr).text = host.getString(R.string.affil_amount_curr, pay.balance)
                                    host.findViewById<TextView>(R.id.amountPaid).text = host.getString(R.string.affil_amount_paid, pay.paidAmount)
                                    host.findViewById<View>(R.id.others).also { it.visibility = if (!pay.payoutAvailable) View.VISIBLE else View.GONE }
                                    host.findViewById<View>(R.id.card1_action).setOnClickListener(AffiliateActionListener(host, pay, 0))
                                    host.findViewById<View>(R.id.card2_action).setOnClickListener(AffiliateActionListener(host, pay, 1))
                                    // Each payment field is written into the layout stored under
                                    // its name; names with no layout in fieldLayouts are skipped.
                                    pay.paymentFields.forEach { (name, value) -> (host.fieldLayouts[name] as TextInputLayout?)?.editText?.setText(value) }
                                    // Any payment method other than "paypal" or "cheque" selects
                                    // the transfer option.
                                    host.paymentGroup.check(when (pay.paymentMethod) {
                                        "paypal" -> R.id.radioPaypal
                                        "cheque" -> R.id.radioCheque
                                        else -> R.id.radioTransfer
                                    })
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                val host = activity as ProfileActivity
                // Profile first, then the password policy, both loaded off the main thread
                val profileResult = withContext(Dispatchers.IO, ProfileLoadTask(1)) as ApiResult<*>
                val dataResult = withContext(Dispatchers.IO, ProfileLoadTask(2)) as ApiResult<*>
                host.progress.visibility = View.INVISIBLE
                val profile = (profileResult as? Success)?.value as ProfileForm?
                when {
                    // Failure is checked first. After that, a null profile means the result was
                    // not a usable profile, which closes the screen with the unauthorized message.
                    profileResult is Failure -> {
                        host.showError(profileResult.message)
                    }
                    profile == null -> {
                        Toast.makeText(host, R.string.msg_unauthorized, Toast.LENGTH_LONG).show()
                        host.finish()
                    }
                    else -> {
                        host.profileData = profile
                        // A failed policy load is not treated as an error. profileState simply
                        // becomes null, which skips the password helper text and affects the
                        // telephone row below.
                        host.profileState = (dataResult as? Success)?.value as PasswordPolicy?
                        if (host.isEditMode()) {
                            val policy = host.profileState
                            // The password field's helper text shows the policy's minimum length.
                            // It is set only in edit mode and only when a policy loaded.
                            if (policy != null) (CollectionUtils.findByKey("password", host.getFieldLayouts()) as TextInputLayout).helperText = host.getString(R.string.password_helper, policy.minPasswordLength)
                        } else {
                            host.findViewById<TextInputEditText>(R.id.et_first_name).setText(profile.firstName)
                            host.findViewById<TextInputEditText>(R.id.et_last_name).setText(profile.lastName)
                            host.findViewById<TextInputEditText>(R.id.email_field).setText(profile.email)
                            host.findViewById<TextInputEditText>(R.id.et_telephone).setText(profile.telephone)
                            // The telephone row shows if the policy requires or shows it, or if
                            // the profile already has a non-blank number. For example, a null
                            // policy and a blank telephone hide it.
                            val policy = host.profileState
                            (CollectionUtils.findByKey("telephone", host.getFieldLayouts()) as View).visibility =
                                if (policy != null && policy.telephoneRequired || policy != null && policy.telephoneShown || !StringUtils.isBlank(profile.telephone)) View.VISIBLE else View.GONE
                        }
                        // Save is enabled only on this path. The error and close paths leave the
                        // button's state unchanged.
                        host.saveButton.isEnabled = true
                    }
                }
            }
        }
    }
}
