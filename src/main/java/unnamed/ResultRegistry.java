/*
 * Registering appends a launcher and derives its key and code from the list size; launching looks
 * the launcher up by code.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A screen's launchers by key and request code. Launching marks the key as waiting for a result
 * and hands the input to the activity's own launcher for that code.
 */
public final class ResultRegistry {
    public final LinkedHashMap keyToCode = new LinkedHashMap();
    public final HashSet launchedKeys = new HashSet();
    public final List<ActivityResultLauncher> launchers = new ArrayList<>();

    public final ActivityResultLauncherImpl register(ActivityResultLauncher launcher, ActivityResultContract contract) {
        // The key and code come from the size before adding, so the first registration is
        // launcher#0 with code 0 and keys stay unique.
        String key = "launcher#" + launchers.size();
        keyToCode.put(key, launchers.size());
        launchers.add(launcher);
        return new ActivityResultLauncherImpl(this, key, contract);
    }

    public final void onLaunch(int code, ActivityResultContract contract, Object input) {
        // The code indexes launchers directly, so it must be one that register returned.
        launchers.get(code).launch(input);
    }
}
