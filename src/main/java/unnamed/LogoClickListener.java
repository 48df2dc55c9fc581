/*
 * Bound to one banner; a tap hands that banner's link to the host's listener.
 */
package unnamed;

import android.view.View;

/** A home logo or banner: a tap opens its link. */
public final class LogoClickListener implements View.OnClickListener {
    public final WebViewHost host;
    public final Banner banner;

    public LogoClickListener(WebViewHost host, Banner banner) {
        this.host = host;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        // host.listener is read at tap time, so it must be set by then.
        host.listener.onUrlRequested(banner.link);
    }
}
