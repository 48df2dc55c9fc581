/*
 * Forwards a tap to the host's listener with the block's ctaTarget through onUrlRequested; a blank
 * target is dropped and the tap does nothing.
 */
package unnamed;

import android.view.View;

/** A home feature block (its card or its button): a tap opens the block's link. */
public final class HeroClickListener implements View.OnClickListener {
    public final WebViewHost host;
    public final FeatureBlock block;

    public HeroClickListener(FeatureBlock block, WebViewHost host) {
        this.host = host;
        this.block = block;
    }

    /**
     * Takes the same two arguments in the other order and delegates, so either order builds the
     * same listener.
     */
    public HeroClickListener(WebViewHost host, FeatureBlock block) {
        this(block, host);
    }

    @Override
    public void onClick(View view) {
        if (!StringUtils.isBlank(block.ctaTarget)) {
            host.listener.onUrlRequested(block.ctaTarget);
        }
    }
}
