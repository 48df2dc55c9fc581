/*
 * Holds one HTML string, final and set once at construction.
 */
package unnamed;

/** A home block: a piece of the store's HTML. */
public final class HtmlBlock {
    public final String html;

    public HtmlBlock(String html) {
        this.html = html;
    }
}
