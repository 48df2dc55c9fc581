/*
 * Copies source's entries into target and returns target unchanged when source is empty; an
 * immutable target is first replaced by its mutable copy, leaving the original untouched.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static ImmutableAwareMap merge(Object target, Object source) {
        ImmutableAwareMap merged = (ImmutableAwareMap) target;
        AbstractMap other = (ImmutableAwareMap) source;
        if (!other.isEmpty()) {
            if (!merged.mutable) {
                merged = merged.mutableCopy();
            }
            merged.prepareMutation();
            if (!other.isEmpty()) {
                merged.putAll(other);
            }
        }
        return merged;
    }
}
