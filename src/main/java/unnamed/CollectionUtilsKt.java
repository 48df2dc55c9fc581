package unnamed;

/** Another name of CoroutineUtils (same static members). */
public final class CollectionUtilsKt extends CoroutineUtils {
}
