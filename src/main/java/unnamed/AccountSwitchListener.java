/*
 * Handles the user flipping an account switch. When the shared flag holder's value is false, it
 * disables the switch and launches AccountSwitchTask in the activity's lifecycle scope. The task
 * receives the switch, the session, the new checked state and the flag holder. When the flag is
 * true, the change is ignored.
 */
package unnamed;

import android.widget.CompoundButton;

import cl.renmezo.app.AccountActivity;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class AccountSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountActivity activity;
    public final FlagHolder uiState;
    public final Account session;
    public final MaterialSwitch switchView;

    public AccountSwitchListener(FlagHolder uiState, MaterialSwitch switchView, AccountActivity activity, Account session) {
        this.uiState = uiState;
        this.switchView = switchView;
        this.activity = activity;
        this.session = session;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Calling getClass rejects a null button with a NullPointerException before any work is
        // done.
        button.getClass();
        // Changes made by the screen itself are ignored
        if (!this.uiState.value) {
            // The switch is disabled before the task starts, so it can't be toggled again while
            // the launched task is pending.
            this.switchView.setEnabled(false);
            CoroutineUtils.launch(LifecycleScope.lifecycleScope(this.activity), null, new AccountSwitchTask(this.switchView, this.activity, this.session, checked, this.uiState, null), 3);
        }
    }
}
