package unnamed;

/** What hosts a WebView and wants to hear of the URLs it opens. */
public final class WebViewHost {
    public final UrlListener listener;

    public WebViewHost(UrlListener listener) {
        this.listener = listener;
    }
}
