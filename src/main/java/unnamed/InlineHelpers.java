package unnamed;

/** Another name of StringUtils (same static members). */
public final class InlineHelpers extends StringUtils {
}
