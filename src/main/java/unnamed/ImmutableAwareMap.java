/*
 * mutable starts true; prepareMutation throws UnsupportedOperationException when it is false, and
 * mutableCopy gives a new, mutable map with the same entries in the same order.
 */
package unnamed;

import java.util.LinkedHashMap;

/** A map that may be frozen; a frozen one is copied before it changes. */
public class ImmutableAwareMap extends LinkedHashMap {
    public boolean mutable = true;

    public ImmutableAwareMap mutableCopy() {
        ImmutableAwareMap copy = new ImmutableAwareMap();
        copy.putAll(this);
        return copy;
    }

    public void prepareMutation() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
