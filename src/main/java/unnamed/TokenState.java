package unnamed;

/** The state of a token. */
public interface TokenState {
}
