package unnamed;

import java.util.Map;

/** Stored settings, read as a map from CacheKey to value. */
public interface KeyValueBag {
    Map asMap();
}
