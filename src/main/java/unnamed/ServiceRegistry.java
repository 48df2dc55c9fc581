package unnamed;

/** The registry of a composed service's backends. */
public interface ServiceRegistry {
}
