package unnamed;

/** What DeepLinkRouter.parseUri makes of a URL: a native route, an external link or no match. */
public interface ParseResult {
}
