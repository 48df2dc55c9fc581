/*
 * Gathers into one object the context, registry, stores, scope factory, executor, permission
 * handler, header verifier and access info that one service needs. Every part is handed in through
 * the constructor and kept in a final field, so nothing is created or replaced here.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** A service put together from the parts that DependencyGraph provides. */
public final class ComposedService {
    public final Context context;
    public final ServiceRegistry registry;
    public final ServiceComponent store;
    public final ScopeFactory scopes;
    public final Executor executor;
    public final ServiceComponent factory;
    public final PermissionHandler permissions;
    public final HeaderVerifier headers;
    public final ServiceComponent accessInfo;

    public ComposedService(Context context, ServiceRegistry registry, ServiceComponent store, ScopeFactory scopes, Executor executor,
                           ServiceComponent factory, PermissionHandler permissions, HeaderVerifier headers, ServiceComponent accessInfo) {
        // Arguments are stored in the order given. store, factory and accessInfo share the
        // ServiceComponent type, so mixing up their positions would still compile.
        this.context = context;
        this.registry = registry;
        this.store = store;
        this.scopes = scopes;
        this.executor = executor;
        this.factory = factory;
        this.permissions = permissions;
        this.headers = headers;
        this.accessInfo = accessInfo;
    }
}
