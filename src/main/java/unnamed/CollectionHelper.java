package unnamed;

/** Another name of CollectionUtils (same static members). */
public final class CollectionHelper extends CollectionUtils {
}
