/*
 * A coroutine body for the forgotten-password request: it posts the e-mail off the calling thread,
 * then re-enables the button and either closes the dialog with a toast or shows the store's error
 * on the input layout.
 */
package unnamed

import android.view.View
import android.widget.Toast
import cl.renmezo.app.AccountActivity
import cl.renmezo.app.R
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Sends the forgotten-password e-mail; the store's answer closes the dialog or shows its error. */
class EmailSubmitTask(
    private val button: View,
    private val request: AccountService,
    private val activity: AccountActivity,
    private val email: String,
    private val layout: TextInputLayout,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // withContext(Dispatchers.IO) runs the blocking request on the IO pool and resumes on the
        // scope's dispatcher before any view is touched.
        val result = withContext(Dispatchers.IO) {
            StoreApi.sendRequest("account/forgotten.confirm", null, mapOf("email" to email))
        }
        // The button is re-enabled on both outcomes, so a failed attempt can be tried again.
        button.isEnabled = true
        if (result.isSuccess()) {
            // With no dialog held by the request nothing is dismissed, but the toast still shows.
            request.dialog?.dismiss()
            Toast.makeText(activity, R.string.forgot_sent, Toast.LENGTH_LONG).show()
        } else {
            // Uses the response's message when present, otherwise the first field error; with
            // neither, the error is set to null, which clears the layout's error.
            layout.error = result.message ?: result.errors.values.firstOrNull() as String?
        }
    }
}
