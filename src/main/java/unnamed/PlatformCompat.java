/*
 * Thin static wrappers over newer platform APIs: back-invocation dispatch, accessibility node
 * queries, flag-based package lookup and typed Bundle reads. Callers may hold the dispatcher and
 * callback as plain Objects, and the register and unregister pair casts them back after null
 * checks. A callback registered here is removed by passing that same instance to
 * unregisterBackCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        // Fails fast with NullPointerException if the activity gives no dispatcher.
        onBackInvokedDispatcher.getClass();
        return onBackInvokedDispatcher;
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectableCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Looks up this app's own package with no extra flags; a missing package surfaces as
        // NameNotFoundException.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
    }

    public static Object getParcelableCompat(Bundle bundle, String str) {
        // Uses the typed overload, so the value under str is read as an ActivityResultRecord; an
        // absent key gives null.
        return bundle.getParcelable(str, ActivityResultRecord.class);
    }

    public static void registerBackCallback(Object obj, Object obj2) {
        // Both getClass calls are null checks that throw NullPointerException before the casts.
        // Registration uses priority 0, the platform default priority.
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) obj2);
    }

    public static void unregisterBackCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
