package unnamed;

/** A tag with no members. */
public interface Marker {
}
