/*
 * An AbstractMap whose entry set is always empty, so size, get and containsKey all find nothing;
 * INSTANCE is the JDK's empty map, not an EmptyMaps.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The shared empty map. */
public class EmptyMaps extends AbstractMap {
    public static final Map INSTANCE = Collections.emptyMap();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
