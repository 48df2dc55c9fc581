/*
 * Supplies a Scope through a single getter.
 */
package unnamed;

public interface ScopeProvider {
    Scope getScope();
}
