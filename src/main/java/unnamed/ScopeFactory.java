package unnamed;

/** Makes the scope a composed service runs in. */
public interface ScopeFactory extends ValueProvider {
}
