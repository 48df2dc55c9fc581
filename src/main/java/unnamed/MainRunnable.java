/*
 * Runs one of two jobs by kind: 1 asks for the permission, anything else checks the version. The
 * check fetches JSON through LifecycleScope's helpers, so it carries the store cookies, then
 * compares the installed version code with the reply's version and min_version and, when a prompt
 * is due, hands a ConfirmRequest to showConfirmDialog on the UI thread. Every failure ends
 * silently with no prompt.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import cl.renmezo.app.MainActivity;

/**
 * Kind 0 (a background thread at launch) asks the store for the current app version and posts
 * the update prompt when this one is older; below the minimum version the update is forced.
 * Kind 1 asks for the notification permission.
 */
public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final byte kind;

    public MainRunnable(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        if (kind == 1) {
            // notifications_asked is written before the launcher runs, whatever the user answers.
            activity.getPrefs().edit().putBoolean("notifications_asked", true).apply();
            activity.detachedLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            return;
        }
        try {
            HttpURLConnection connection = LifecycleScope.openConnection("https://shop.example/app-api/v1/app.php?platform=android", "GET");
            connection.setRequestProperty("Accept", "application/json");
            JSONObject json;
            try {
                CountryEntry response = LifecycleScope.readResponse(connection);
                // Any status but 200 ends here with no prompt; the finally still closes the
                // connection.
                if (((Integer) response.code).intValue() != 200) {
                    return;
                }
                json = new JSONObject((String) response.body);
            } finally {
                AppUtils.closeErrorStream(connection);
            }
            // getLongVersionCode is narrowed to int.
            int installed = (int) activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
            int version = json.optInt("version");
            // optInt gives 0 for a missing min_version, which never forces an update.
            boolean isPurge = installed < json.optInt("min_version");
            boolean dismissed = activity.getPrefs().getInt("update_dismissed", 0) == version;
            // Example: installed 10, version 12, min_version 11 forces a prompt even if 12 was
            // dismissed; with min_version 9 and update_dismissed at 12, nothing is shown.
            if (version > installed && (isPurge || !dismissed)) {
                ConfirmRequest request = new ConfirmRequest(version, json.optString("label"), json.optString("url"));
                // run is off the UI thread, so the dialog is posted to it.
                activity.runOnUiThread(() -> activity.showConfirmDialog(request, isPurge));
            }
        } catch (Exception e) {
            // no prompt when the store cannot tell
        }
    }
}
