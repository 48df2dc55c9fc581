package unnamed;

/** What a StateListener is told about. */
public interface StateOwner {
}
