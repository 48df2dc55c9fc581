/*
 * Callback receiving each requested URL as a string.
 */
package unnamed;

/** Told of each URL a page asks to open. */
public interface UrlListener {
    void onUrlRequested(String url);
}
