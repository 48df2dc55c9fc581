package unnamed;

/** Decides whether a composed service may act; each service gets its own. */
public final class PermissionHandler {
}
