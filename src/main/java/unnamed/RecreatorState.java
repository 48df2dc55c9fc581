/*
 * Holds the registry and an ordered set of class names; adding a name twice keeps one copy, in
 * first-added order.
 */
package unnamed;

import java.util.LinkedHashSet;

/** The classes that the saved-state registry recreates once its owner is restored. */
public final class RecreatorState {
    public final CompoundButtonHelper registry;
    public final LinkedHashSet<String> classes = new LinkedHashSet<>();

    public RecreatorState(CompoundButtonHelper registry) {
        this.registry = registry;
    }
}
