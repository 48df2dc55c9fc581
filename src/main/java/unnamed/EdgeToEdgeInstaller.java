/*
 * Static helpers only, since the constructor is private; install and enable make the same single
 * call to androidx EdgeToEdge.enable with its default bar styles, so either name gives the same
 * result.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Lets a screen draw behind the system bars; its insets listener pads the content. */
public final class EdgeToEdgeInstaller {
    private EdgeToEdgeInstaller() {
    }

    public static void install(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void enable(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
