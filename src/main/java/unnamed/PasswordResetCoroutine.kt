/*
 * Sends the password reset on Dispatchers.IO, then enables the controls again. It shows one of
 * three outcomes: a success dialog that closes the activity, the expired link screen, or field
 * errors together with a general message.
 */
package unnamed

import android.view.View
import cl.renmezo.app.R
import cl.renmezo.app.ResetPasswordActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//1 ResetPasswordActivity — reset password
internal suspend fun resetPassword(activity: ResetPasswordActivity, email: String, password: String, token: String) {
    val result = withContext(Dispatchers.IO) { DispatcherProvider.resetPassword(activity, email, password, token) }
    activity.progress.visibility = View.INVISIBLE
    activity.saveButton.isEnabled = true
    when {
        result.isSuccess() -> {
            // Both the button and dismissal finish the activity, so every way of closing the
            // dialog ends the screen.
            MaterialAlertDialogBuilder(activity)
                .setMessage(2131886490)
                .setPositiveButton(2131886112) { _, _ -> activity.finish() }
                .setOnDismissListener { activity.finish() }
                .show()
        }

        // An expired link is detected by exact match on the server's message; any other wording
        // falls through to the generic branch.
        result.message == "El link para cambiar la contrase\u00f1a venci\u00f3 (dura 10 minutos). Pide uno nuevo." -> {
            activity.showExpiredLink()
        }

        else -> {
            // A password error is replaced with the localized length message using
            // minPasswordLength; the messages for other fields are kept.
            activity.showFieldErrors(LinkedHashMap(result.errors.mapValues { (field, message) ->
                if (field == "password") activity.getString(R.string.reset_password_invalid_length, activity.minPasswordLength) else message
            }))
            // The general message is shown only when it is non-null.
            result.message?.let(activity::showError)
        }
    }
}
