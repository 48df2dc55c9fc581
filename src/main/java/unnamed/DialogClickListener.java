/*
 * Handles a dialog button press by running one action on the owning activity, chosen by
 * actionType. The pressed button index is not read, so every button using one instance does the
 * same thing. Case 0 starts an address request in the background, case 1 opens a link, case 3
 * submits a request, and any other value records a dismissed update version in preferences.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import cl.renmezo.app.AddressesActivity;
import cl.renmezo.app.GdprActivity;
import cl.renmezo.app.MainActivity;

/**
 * actionType fixes the owner and data types. 0 expects AddressesActivity with an Address, 1
 * expects MainActivity with a URL string, 3 expects GdprActivity and sends its request, and any other value expects MainActivity with an
 * UpdateInfo. A mismatch fails at the cast.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final byte actionType;
    public final BaseActivity owner;
    public final Object data;

    public DialogClickListener(BaseActivity baseActivity, Object obj, byte b) {
        this.actionType = b;
        this.owner = baseActivity;
        this.data = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0:
                AddressesActivity addressesActivity = (AddressesActivity) this.owner;
                Address address = (Address) this.data;
                Account accountSession = addressesActivity.account;
                // With no account session nothing happens and no progress is shown.
                if (accountSession != null) {
                    View progress = addressesActivity.progress;
                    if (progress == null) {
                        ExceptionUtils.throwMissingView("progress");
                        throw null;
                    }
                    progress.setVisibility(0);
                    // The progress bar is made visible before the coroutine is launched in the
                    // activity's scope with the session, the address and task code 1.
                    ExceptionUtils.launch(PathUtils.getScope(addressesActivity), null, new ActivityRequestCoroutine(addressesActivity, accountSession, address, null, (byte) 1), 3);
                }
                break;
            case 1: {
                int ignored = MainActivity.unsetValue;
                ((MainActivity) this.owner).openUrl((String) this.data, false);
                break;
            }
            case 3:
                ((GdprActivity) this.owner).submitRequest();
                break;
            default: {
                UpdateInfo updateInfo = (UpdateInfo) this.data;
                int ignored = MainActivity.unsetValue;
                ((MainActivity) this.owner).getPrefs().edit().putInt("update_dismissed", updateInfo.version).apply();
                break;
            }
        }
    }
}
