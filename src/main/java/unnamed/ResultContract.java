/*
 * Kind picks the contract: 1 requests one permission, and any other value launches an Intent it is
 * given.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Kind 1 asks for one permission (the input is its name) and gives back whether it was granted;
 * kind 2 starts the input Intent and gives back an ActivityResult.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final byte kind;

    public ResultContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 1) {
            // Wraps the one permission name in a one-element array, the form the permissions
            // request expects.
            return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                    .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[]{(String) input});
        }
        // For other kinds the input must already be an Intent; anything else fails the cast.
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 1) {
            int[] grants = intent == null ? null : intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
            // A grant needs RESULT_OK (-1), a grant array and a first entry that is granted; a
            // null intent or an empty array gives false.
            return resultCode == -1 && grants != null && grants.length > 0 && grants[0] == PackageManager.PERMISSION_GRANTED;
        }
        return new ActivityResult(intent, resultCode);
    }
}
