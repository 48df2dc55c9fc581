/*
 * Launches an activity-result request under a key registered in a ResultRegistry, and removes that
 * registration on unregister. launch looks the key up in the registry's keyToCode map, records the
 * key in launchedKeys, then passes the request code, contract and input to the registry's
 * onLaunch. unregister removes only the keyToCode entry, so any later launch throws. The
 * registry's maps are shared state, so the key must be registered before launch is called.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultContract contract;

    public ActivityResultLauncherImpl(ResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object obj, ActivityOptionsCompat options) {
        ResultRegistry resultRegistry = this.registry;
        LinkedHashMap linkedHashMap = resultRegistry.keyToCode;
        String str = this.key;
        Object code = linkedHashMap.get(str);
        ActivityResultContract contract = this.contract;
        // A missing code means the key was never registered or has since been unregistered; both
        // cases fall through to the IllegalStateException.
        if (code != null) {
            int intValue = ((Number) code).intValue();
            // The key is marked as launched before onLaunch runs. If onLaunch throws, the mark is
            // removed again, so a failed launch leaves launchedKeys as it was, and the exception
            // is rethrown unchanged.
            resultRegistry.launchedKeys.add(str);
            try {
                resultRegistry.onLaunch(intValue, contract, obj);
                return;
            } catch (Exception e) {
                resultRegistry.launchedKeys.remove(str);
                throw e;
            }
        }
        throw new IllegalStateException(("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().").toString());
    }

    @Override
    public final void unregister() {
        // Only the request-code mapping goes; launchedKeys is left untouched.
        registry.keyToCode.remove(key);
    }

    @Override
    public final ActivityResultContract getContract() {
        return contract;
    }
}
