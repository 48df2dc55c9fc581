/*
 * ALL wraps an empty HashSet unmodifiably, so it holds no element and rejects changes.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

/** The set of keys that stands for "every key". */
public final class KeySets {
    public static final Set ALL = Collections.unmodifiableSet(new java.util.HashSet());
}
