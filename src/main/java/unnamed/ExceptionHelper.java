/*
 * Builds the intent that reopens MainActivity with a url extra. CLEAR_TOP finishes the activities
 * above an existing MainActivity and SINGLE_TOP hands it the intent instead of creating another
 * instance; createIntent makes the same call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cl.renmezo.app.MainActivity;

/** MainActivity (brought back to the front) opening url as it routes links. */
public class ExceptionHelper {
    public static Intent buildMainIntent(Context context, String url) {
        return new Intent(context, MainActivity.class).putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static Intent createIntent(Context context, String url) {
        return buildMainIntent(context, url);
    }
}
