/*
 * Runs as a suspend lambda on a coroutine scope to finish a registration. It submits the form
 * fields on the IO dispatcher and, on success, requests a profile to choose between finishing the
 * activity at once or first showing a non-cancelable dialog. It then hides the progress bar and
 * re-enables the button. On success it saves the email in shared preferences; on failure it shows
 * field errors, with the password message rebuilt from form.minLength.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import cl.renmezo.app.R
import cl.renmezo.app.RegisterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterResponseHandler(
    private val activity: RegisterActivity,
    private val email: String,
    private val fields: Map<String, String>,
    private val form: PasswordSettings
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped; this delegates straight to the primary constructor.
     */
    constructor(activity: RegisterActivity, email: String, fields: Map<String, String>, form: PasswordSettings, completion: kotlin.coroutines.Continuation<*>?) :
        this(activity, email, fields, form)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = handleResponse()

    suspend fun handleResponse() {
        val outcome = withContext(Dispatchers.IO) {
            AccountApi.SubmitBlock<HostBlock>(fields)()
        }
        // hasProfile is true only when the submit succeeded and the profile request returned a
        // LoadSuccess with a non-null value; any other result counts as no profile.
        val hasProfile = if (outcome.isSuccess()) {
            val profileResult = withContext(Dispatchers.IO) {
                AccountApi.ProfileRequest(2)()
            }
            (profileResult as? LoadSuccess<ProfileForm?>)?.value != null
        } else {
            false
        }
        // These view changes run after both withContext calls have returned, back on the caller's
        // dispatcher.
        activity.progress.visibility = View.INVISIBLE
        activity.registerButton.isEnabled = true
        if (outcome.isSuccess()) {
            activity.getSharedPreferences("handawer", Context.MODE_PRIVATE)
                .edit()
                .putString("account_email", email)
                .apply()
            val next = activity
            if (hasProfile) {
                next.finish()
            } else {
                com.google.android.material.dialog.MaterialAlertDialogBuilder(next).apply {
                    setTitle(R.string.edit_profile_title)
                    setMessage(R.string.edit_profile_message)
                    setNegativeButton(R.string.save) { d: DialogInterface, _ ->
                        next.finish()
                        d.dismiss()
                    }
                    setCancelable(false)
                }.show()
            }
        } else {
            // Only the password entry is replaced. For example, with minLength 8 the rules string
            // is formatted with 8, while other keys keep their original text.
            val mapped = outcome.errors.mapValues {
                when {
                    it.key == "password" ->
                        activity.getString(R.string.validation_password_rules, form.minLength)
                    else -> it.value
                }
            }
            activity.showFieldErrors(LinkedHashMap(mapped))
            outcome.message?.let { activity.showError(it) }
        }
    }

}
