package unnamed;

/** Another name of InsetsSupport (same static members). */
public final class ViewInsets extends InsetsSupport {
}
