/*
 * Builds an unmodifiable set from the bound sources lazily and only once, under the object's lock.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The sources bound as a set to one key; get gives their instances, made once. */
public final class SetHolder implements InstanceSource {
    public Set values;
    public Object cache;

    @Override
    public synchronized Object get() {
        // values must be set before the first get; once the cache exists, later changes to values
        // are not seen.
        if (cache == null) {
            Set<Object> instances = new LinkedHashSet<>();
            for (Object source : values) {
                instances.add(((InstanceSource) source).get());
            }
            cache = Collections.unmodifiableSet(instances);
        }
        return cache;
    }
}
