package unnamed;

/** Checks the headers of a composed service's requests; each service gets its own. */
public final class HeaderVerifier {
}
