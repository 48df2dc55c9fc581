package unnamed;

/** Another name of CoroutineUtils (same static members). */
public final class ResultChecks extends CoroutineUtils {
}
