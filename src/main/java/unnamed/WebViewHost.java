package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.material.card.MaterialCardView;

import cl.renmezo.app.MainActivity;

/**
 * What the home panel's blocks are built with: the activity's context and scope, sizes, and the
 * listener that opens the URLs its blocks and pages link to.
 */
public final class WebViewHost {
    public final UrlListener listener;
    public final Context context;
    public final LifecycleCoroutineScopeImpl scope;
    public final int width;

    public WebViewHost(MainActivity activity) {
        this.listener = url -> activity.openUrl(url, false);
        this.context = activity;
        this.scope = LifecycleScope.of(activity);
        this.width = activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp in pixels (truncated). */
    public final int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** A banner: its image in a card; a tap opens its link. Full banners keep the image's ratio. */
    public final View card(Banner banner, boolean full) {
        MaterialCardView card = new MaterialCardView(context);
        card.setRadius(dp(12));
        card.setCardElevation(0f);
        card.setContentDescription(banner.label);
        ImageView image = new ImageView(context);
        image.setScaleType(full ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(full);
        card.addView(image, new android.widget.FrameLayout.LayoutParams(-1, full ? -2 : -1));
        ImageCache.load(scope, banner.imageUrl, image, full ? width : width / 2);
        if (!StringUtils.isBlank(banner.link)) {
            card.setOnClickListener(new LogoClickListener(this, banner));
        }
        return card;
    }
}
