/*
 * Gathers what the home panel's blocks need from a MainActivity and builds tappable banner cards.
 * Each card holds an ImageView that ImageCache loads at a width chosen by full. A
 * LogoClickListener is attached only when the banner's link is not blank.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import cl.renmezo.app.MainActivity
import com.google.android.material.card.MaterialCardView

/**
 * What the home panel's blocks are built with: the activity's context and scope, sizes, and the
 * listener that opens the URLs its blocks and pages link to.
 */
class WebViewHost(activity: MainActivity) {
    @JvmField val listener: UrlListener = UrlListener { url -> activity.openUrl(url, false) }
    @JvmField val context: Context = activity
    @JvmField val scope: LifecycleCoroutineScope = LifecycleScope.of(activity)
    /**
     * Screen width in pixels, read once at construction; full banners load their image at this
     * width, other banners at half of it.
     */
    @JvmField val width: Int = activity.resources.displayMetrics.widthPixels

    /** dp in pixels (truncated). */
    fun dp(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    /** A banner: its image in a card; a tap opens its link. Full banners keep the image's ratio. */
    fun card(banner: Banner, full: Boolean): View {
        val card = MaterialCardView(context)
        card.radius = dp(12).toFloat()
        card.cardElevation = 0f
        card.contentDescription = banner.label
        val image = ImageView(context)
        image.scaleType = if (full) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        image.adjustViewBounds = full
        // Here -1 is MATCH_PARENT and -2 is WRAP_CONTENT. A full banner's height follows its
        // image, whose bounds adjust to keep the ratio. Other banners fill the card and crop.
        card.addView(image, FrameLayout.LayoutParams(-1, if (full) -2 else -1))
        ImageCache.load(scope, banner.imageUrl, image, if (full) width else width / 2)
        if (!StringUtils.isBlank(banner.link)) {
            card.setOnClickListener(LogoClickListener(this, banner))
        }
        return card
    }
}
