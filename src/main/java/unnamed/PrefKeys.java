/*
 * ALL is an empty set used as a marker, so only its identity matters, not its contents.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** ALL stands for every key of a preferences file; PrefItem compares it by identity. */
public final class PrefKeys {
    public static final Set<String> ALL = new LinkedHashSet<>();
}
