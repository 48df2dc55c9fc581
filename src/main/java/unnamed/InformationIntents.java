/*
 * Builds one Intent for InformationActivity; informationIntent is only a second name for
 * buildInformationIntent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cl.renmezo.app.InformationActivity;

/** InformationActivity for a page by id (when not null) or seo, with its web page as fallback. */
public class InformationIntents {
    public static Intent buildInformationIntent(Context context, Integer informationId, String seo, String webUrl) {
        Intent intent = new Intent(context, InformationActivity.class);
        // The id extra is left out when null, so the activity can tell a missing id apart from any
        // int value.
        if (informationId != null) {
            intent.putExtra("information_id", informationId.intValue());
        }
        // seo and web_url are always put, even when null.
        return intent.putExtra("seo", seo).putExtra("web_url", webUrl);
    }

    public static Intent informationIntent(Context context, Integer informationId, String seo, String webUrl) {
        return buildInformationIntent(context, informationId, seo, webUrl);
    }
}
