package unnamed;

/** Another name of EmptyMaps. */
public final class EmptyErrors extends EmptyMaps {
}
