/*
 * A ParseResult singleton. The private constructor allows only INSTANCE, and instance is the same
 * object under a second name.
 */
package unnamed;

/** A link that no native screen claims: the caller decides (usually the WebView). */
public final class UnmatchedResult implements ParseResult {
    public static final UnmatchedResult INSTANCE = new UnmatchedResult();
    public static final UnmatchedResult instance = INSTANCE;

    private UnmatchedResult() {
    }
}
