package unnamed;

/** Another name of EmptyMaps. */
public final class EmptyMapping extends EmptyMaps {
}
