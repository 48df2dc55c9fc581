package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final FactoryProvider factoryProvider;
    public final HashMap backends;
    public final TintTypedArray creationParams;

    public BackendRegistry(final Context context, final TintTypedArray creationParams) {
        final FactoryProvider factoryProvider = new FactoryProvider(context, (byte) 17);
        this.backends = new HashMap();
        this.factoryProvider = factoryProvider;
        this.creationParams = creationParams;
    }

    /**
     * Creates at most one backend per key and caches it. The lock keeps concurrent callers from
     * building two. When no factory matches, it returns null and caches nothing, so a later call
     * looks for a factory again.
     */
    public final TransportBackend getOrCreateBackend(final String key) {
        synchronized (this) {
            if (!this.backends.containsKey(key)) {
                final CctBackendFactory factory = this.factoryProvider.findFactory(key);
                if (factory == null) {
                    return null;
                }
                final TintTypedArray creationParams = this.creationParams;
                final Context context = (Context)creationParams.context;
                final Clock wallClock = (Clock)creationParams.wallClock;
                final Clock monotonicClock = (Clock)creationParams.monotonicClock;
                // Each backend shares the context and both clocks, and gets its own key.
                final CreationContext creationContext = new CreationContext(context, wallClock, monotonicClock, key);
                this.backends.put(key, factory.create(creationContext));
            }
            return (TransportBackend)this.backends.get(key);
        }
    }
}
