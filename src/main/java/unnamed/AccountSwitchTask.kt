/*
 * Wraps one call to toggleAccountSwitch so the change can run as a lifecycle coroutine; every
 * argument, including the FlagHolder guard, is captured at construction and passed unchanged.
 */
package unnamed

import cl.renmezo.app.AccountActivity
import com.google.android.material.materialswitch.MaterialSwitch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The newsletter switch's change, run as a coroutine: toggleAccountSwitch. */
class AccountSwitchTask(
    private val switchView: MaterialSwitch,
    private val activity: AccountActivity,
    private val account: Account,
    private val enabled: Boolean,
    private val guard: FlagHolder,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        toggleAccountSwitch(switchView, activity, account, enabled, guard)
    }
}
