package unnamed;

/** Another name of CollectionSizes (same static members). */
public final class CollectionTransform extends CollectionSizes {
}
