package unnamed;

/** Another name of LifecycleScope's HTTP helpers (same static members). */
public final class Connections extends LifecycleScope {
}
