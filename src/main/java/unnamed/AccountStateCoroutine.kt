/*
 * Both kinds run the same steps after the optional logout: show progress, fetch the account on the
 * IO dispatcher, hide progress, then show the account or an error. Kind 2 first logs out on IO and
 * sets the shared reloadPending flag.
 */
package unnamed

import android.view.View
import android.widget.TextView
import cl.renmezo.app.AccountActivity
import cl.renmezo.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The account screen's state: kind 1 loads the signed-in customer and shows the login form or the
 * menu; kind 2 logs out first.
 */
class AccountStateCoroutine(
    private val activity: AccountActivity,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.progress.visibility = View.VISIBLE
        if (kind.toInt() == 2) {
            withContext(Dispatchers.IO) { StoreApi.logout() }
            LifecycleScope.reloadPending = true
        }
        val result = withContext(Dispatchers.IO) { StoreApi.fetchCurrentAccount() }
        activity.progress.visibility = View.INVISIBLE
        if (result is CheckoutSuccess<*>) {
            // A success may carry a null account, which is passed to showAccount unchanged.
            activity.showAccount(result.value as Account?)
        } else {
            activity.loginView.visibility = View.GONE
            activity.accountView.visibility = View.GONE
            // Any result that is not a success is cast to ErrorResult.
            activity.findViewById<TextView>(R.id.status_text).text = (result as ErrorResult).message
            activity.statusView.visibility = View.VISIBLE
        }
    }
}
