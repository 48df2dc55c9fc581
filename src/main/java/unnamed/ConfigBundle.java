/*
 * Bundles settings, an item list, a provider and a label, all set once in the constructor; the
 * list is kept as the passed reference, not copied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBundle {

    public static final int DEFAULT_FLAGS = 0;

    public final List items;
    public final String label;
    public final ConfigSettings settings;
    public final ConfigProvider provider;

    public ConfigBundle(ConfigSettings settings, List list, ConfigProvider provider, String label) {
        this.settings = settings;
        this.items = list;
        this.provider = provider;
        this.label = label;
    }

    static {
        Collections.unmodifiableList(new ArrayList());
    }
}
