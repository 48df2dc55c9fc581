/*
 * Runs the account switch change on the IO dispatcher, then enables the switch whatever the
 * result. Success shows a short on or off notice; failure raises the guard flag around the revert,
 * unchecking the switch back, and shows a long error toast.
 */
package unnamed

import android.widget.Toast
import cl.renmezo.app.AccountActivity
import cl.renmezo.app.R
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun toggleAccountSwitch(
    ms: MaterialSwitch,
    activity: AccountActivity,
    account: Account,
    enabled: Boolean,
    guard: FlagHolder
) {
    val r = withContext(Dispatchers.IO) {
        unnamed.SuspendTaskLauncher(account, enabled).invoke(null) as PaymentResult
    }

    ms.isEnabled = true

    if (r.isSuccess()) {
        Toast.makeText(activity, if (enabled) R.string.notif_info_on else R.string.notif_info_off, Toast.LENGTH_SHORT).show()
    } else {
        // Revert the switch without triggering its change listener
        guard.value = true
        ms.isChecked = !enabled
        guard.value = false
        // Prefers the result's own message, then the first value in its error map, and falls back
        // to an empty text when both are missing.
        val message = r.message ?: r.errors.values.firstOrNull() ?: ""
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
