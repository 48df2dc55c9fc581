/*
 * The base of every screen: it exposes the back dispatcher and wraps activity-result registration.
 * registerLauncher builds the AndroidX launcher and hands it to this activity's ResultRegistry.
 * AndroidX accepts registration only before the activity starts, so launchers must be registered
 * during creation.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.Set;

/**
 * The base of every screen. The static markers below are read through the screens' own classes
 * (for example ProductActivity.NO_VALUE); reading them has no effect.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;
    public static final int DEFAULT_ID = 0;
    public static final int DEFAULT_TAB = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int STATIC_INIT = 0;
    public static final int INIT_MARKER = 0;
    public static final int unsetValue = 0;
    public static final int flags = 0;
    public static final int requestCode = 0;
    public static final int defaultValue = 0;
    /**
     * An immutable empty set; adding to it throws.
     */
    public static final Set ENTRIES = Collections.emptySet();

    /** The launcher's requests go through this activity's own result registry. */
    public final ResultRegistry resultRegistry = new ResultRegistry();

    public final OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    /** Registers callback for results of contract; call it while the activity is being created. */
    public final ActivityResultLauncherImpl registerLauncher(ActivityResultCallback callback, ActivityResultContract contract) {
        // The AndroidX launcher is created first, then handed with its contract to resultRegistry,
        // whose returned launcher is the one the screen keeps.
        return resultRegistry.register(registerForActivityResult(contract, callback), contract);
    }
}
