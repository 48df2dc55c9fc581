package unnamed;

/** Another name of InsetsSupport (same static members). */
public final class InsetsListenerHelper extends InsetsSupport {
}
