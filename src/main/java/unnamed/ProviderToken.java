package unnamed;

/** A token naming a provider. */
public final class ProviderToken {
}
