/*
 * Builds the main activity's intent for a URL through ExceptionHelper and adds the force_web
 * extra, always set to true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** MainActivity showing url in its WebView even when a native screen would take it. */
public final class WebViewHelp {
    public static Intent createIntent(Context context, String url) {
        return ExceptionHelper.buildMainIntent(context, url).putExtra("force_web", true);
    }
}
