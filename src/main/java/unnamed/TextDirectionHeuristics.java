/*
 * DEFAULT_CHECKER is built with no heuristic and the flag false.
 */
package unnamed;

/** The shared text direction checkers. */
public final class TextDirectionHeuristics {
    public static final TextDirectionChecker DEFAULT_CHECKER = new TextDirectionChecker((TextDirectionHeuristic) null, false);
}
