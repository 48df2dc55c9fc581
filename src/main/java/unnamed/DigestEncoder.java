package unnamed;

/** Another name of ArrayUtils (same static members). */
public final class DigestEncoder extends ArrayUtils {
}
