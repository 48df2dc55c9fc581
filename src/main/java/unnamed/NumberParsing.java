package unnamed;

/** Another name of NumberParser (same static members). */
public final class NumberParsing extends NumberParser {
}
