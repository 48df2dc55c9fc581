/*
 * A raw HashMap created with an initial capacity.
 */
package unnamed;

import java.util.HashMap;

/** Values by name. */
public final class ValueMap extends HashMap {
    public ValueMap(int capacity) {
        super(capacity);
    }
}
