/*
 * An InstanceSource that holds no instance: get returns the immutable empty set only for kind 0,
 * and null for every other kind.
 */
package unnamed;

import java.util.Collections;

/** A source with nothing bound: kind 0 gives the empty set, other kinds null. */
public final class DefaultInstance implements InstanceSource {
    public final byte kind;

    public DefaultInstance(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 0 ? Collections.emptySet() : null;
    }
}
