package unnamed;

/** Another name of StringUtils2 (same static members). */
public final class InlineHelpers extends StringUtils2 {
}
