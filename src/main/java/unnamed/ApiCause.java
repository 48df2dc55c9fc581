/*
 * Exposes LifecycleScope's catalogIntent as buildCategoryIntent, passing every argument through
 * unchanged and adding no state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** LifecycleScope's intent and list helpers under the names DeepLinkRouter uses. */
public final class ApiCause extends LifecycleScope {
    public static Intent buildCategoryIntent(Context context, String path, String seo, String webUrl) {
        return catalogIntent(context, path, seo, webUrl);
    }
}
