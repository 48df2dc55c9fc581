package unnamed;

/** Another name of LifecycleScope's HTTP helpers (same static members). */
public final class StoreClient extends LifecycleScope {
}
