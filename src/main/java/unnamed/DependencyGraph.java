/*
 * Keeps a registry of components. componentMap maps each ComponentRegistration to its
 * InstanceSource, providers maps interface keys to single sources, and instances maps interface
 * keys to SetHolder sets of sources. resolveDependencies fills providers from registrations that
 * are not set bindings, and createInstances fills instances from those that are; for keys already
 * filled, both return PendingBinding entries instead of overwriting. registerComponents walks each
 * declared dependency against providers and instances, adds placeholders where its rules allow and
 * throws UnsatisfiedDependencyException otherwise. findInstance and getProvider read those maps
 * under the object's monitor, and dispose calls get() on each eager source.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class DependencyGraph implements ComponentFactory, ValueProvider {

    public static final DefaultInstance EMPTY_INSTANCE = new DefaultInstance((byte)0);

    /**
     * The fields are typed Object and cast at each use, so every value assigned to a field must
     * match every cast applied to it in the methods below.
     */
    public Object cache;
    public Object componentMap;
    public Object factories;
    public Object instances;
    public Object lock;
    public Object providers;
    public Object scopes;

    /**
     * findInstance never returns null: an unknown key yields the shared EMPTY_INSTANCE.
     */
    @Override
    public synchronized InstanceSource findInstance(TypeKey key) {
        InstanceSource source = EMPTY_INSTANCE;
        SetHolder holder = (SetHolder) ((HashMap) this.instances).get(key);
        if (holder != null) {
            source = holder;
        }
        return source;
    }

    /**
     * A null key is rejected by requireNonNull with the "Null interface requested." message, but
     * an unknown key returns null from the map.
     */
    @Override
    public synchronized InstanceSource getProvider(TypeKey key) {
        StreamUtils.requireNonNull(key, "Null interface requested.");
        return (InstanceSource) ((HashMap) this.providers).get(key);
    }

    /**
     * Calls get() on the source of every registration flagged eager, forcing its value to be
     * produced now rather than on first lookup.
     */
    public void dispose(HashMap map, boolean z) {
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ComponentRegistration componentRegistration = (ComponentRegistration) entry.getKey();
            InstanceSource source = (InstanceSource) entry.getValue();

            int mode = componentRegistration.eager ? 1 : 0;
            if (mode == 1 || mode == 2 && z) {
                source.get();
            }
        }
        // The pending collection is taken and the field reset to null inside the queue's lock, so
        // two concurrent callers cannot both take the same batch.
        PendingQueue queue = (PendingQueue) this.lock;
        Collection pending;
        synchronized (queue) {
            pending = queue.pending;
            if (pending != null) {
                queue.pending = null;
            } else {
                pending = null;
            }
        }
        // PendingEventHook.onPending() is called when the taken collection has any element; an
        // empty or absent batch calls nothing.
        if (pending != null) {
            Iterator it2 = pending.iterator();
            if (it2.hasNext()) {
                it2.next();
                PendingEventHook.onPending();
            }
        }
    }

    /**
     * Builds a new ComposedService on every call from the values returned by seven field-held
     * providers, plus a fresh PermissionHandler and HeaderVerifier.
     */
    public Object get() {
        Context applicationContext = (Context) ((ValueProvider) this.componentMap).get();
        ServiceRegistry registry = (ServiceRegistry) ((ValueProvider) this.providers).get();
        ServiceComponent serviceComponent = (ServiceComponent) ((ValueProvider) this.instances).get();
        ScopeFactory scopeFactory = (ScopeFactory) ((ScopeFactory) this.scopes).get();
        Executor executor = (Executor) ((ValueProvider) this.lock).get();
        ServiceComponent factoryComponent = (ServiceComponent) ((ValueProvider) this.factories).get();

        PermissionHandler permissionHandler = new PermissionHandler();
        HeaderVerifier headerVerifier = new HeaderVerifier();
        ServiceComponent accessInfoProvider = (ServiceComponent) ((ValueProvider) this.cache).get();

        return new ComposedService(applicationContext, registry, serviceComponent, scopeFactory,
                executor, factoryComponent, permissionHandler,
                headerVerifier, accessInfoProvider);
    }

    /**
     * Checks every dependency of every registered component against what providers and instances
     * hold at the time of the call.
     */
    public void registerComponents() {
        boolean z;

        Iterator objectIterator = ((HashMap) this.componentMap).keySet().iterator();
        while (objectIterator.hasNext()) {
            ComponentRegistration componentRegistration = (ComponentRegistration) objectIterator.next();
            Iterator it = ((Set) componentRegistration.dependencies).iterator();

            while (it.hasNext()) {
                Dependency dependency = (Dependency) it.next();
                // A kind 2 dependency whose target has no set yet is met with an empty SetHolder,
                // so findInstance later returns an empty set for it rather than EMPTY_INSTANCE.
                z = dependency.kind == 2;
                HashMap instanceMap = (HashMap) this.instances;
                if (z && !instanceMap.containsKey(dependency.target)) {

                    TypeKey key = dependency.target;
                    Set emptySet = Collections.EMPTY_SET;

                    SetHolder holder = new SetHolder();
                    holder.cache = null;
                    holder.values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    holder.values.addAll(emptySet);
                    instanceMap.put(key, holder);
                    continue;
                }
                // A target already in providers needs nothing more, whatever its kind.
                HashMap provisionMap = (HashMap) this.providers;
                if (provisionMap.containsKey(dependency.target)) {
                    continue;
                }

                byte dependencyType = dependency.kind;
                // A kind 1 dependency must have a provider; without one, registration fails at
                // once, naming the component and the target.
                if (dependencyType == 1) {
                    throw new UnsatisfiedDependencyException("Unsatisfied dependency for component " + componentRegistration + ": " + dependency.target);
                }
                // Any kind other than 2 gets a LazyProvider placeholder built from the empty
                // factory and delegate; a kind 2 target that already has a set passes through here
                // unchanged.
                if (dependencyType != 2) {
                    TypeKey key = dependency.target;

                    Object emptyFactory = LazyProvider.EMPTY_FACTORY;
                    FactoryCallback initCallback = LazyProvider.EMPTY_FACTORY;
                    DefaultInstance finalCallback = LazyProvider.EMPTY_DELEGATE;
                    LazyProvider wrapper = new LazyProvider();
                    wrapper.factory = initCallback;
                    wrapper.delegate = finalCallback;

                    provisionMap.put(key, wrapper);
                }
            }
        }
    }

    /**
     * For each registration that is not a set binding, each of its interface keys is bound to that
     * registration's source, and the first registration seen for a key wins.
     */
    public ArrayList resolveDependencies(ArrayList componentRegistrations) {
        HashMap providers = (HashMap) this.providers;
        ArrayList dependencies = new ArrayList();

        for (Object componentObj : componentRegistrations) {
            ComponentRegistration filteredRegistration = (ComponentRegistration) componentObj;

            boolean setBinding = filteredRegistration.isSetBinding;
            if (setBinding) {
                continue;
            }

            InstanceSource lazyRegistration = (InstanceSource) ((HashMap) this.componentMap).get(filteredRegistration);

            for (TypeKey key : (Set<TypeKey>) filteredRegistration.interfaces) {
                if (!providers.containsKey(key)) {
                    providers.put(key, lazyRegistration);
                }
                else {
                    // A later source for an already bound key is not stored; it is returned as a
                    // kind 2 PendingBinding with the existing provider. If A then B both offer key
                    // K, providers keeps A's source and the list gets one binding for B.
                    LazyProvider currentProvider = (LazyProvider) providers.get(key);
                    dependencies.add(new PendingBinding(currentProvider, lazyRegistration, (byte) 2));
                }
            }
        }

        return dependencies;
    }

    /**
     * Set-binding registrations are grouped per interface key first, so every source for a key
     * lands in one set before instances is touched.
     */
    public ArrayList createInstances() {
        HashMap instances = (HashMap) this.instances;
        ArrayList dependencies = new ArrayList();
        HashMap deferred = new HashMap();

        // Group set components by interface.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.componentMap).entrySet()) {
            ComponentRegistration filteredRegistration = (ComponentRegistration) entry.getKey();
            if (!filteredRegistration.isSetBinding) {
                continue;
            }

            InstanceSource lazyRegistration = (InstanceSource) entry.getValue();
            for (TypeKey key : (Set<TypeKey>) filteredRegistration.interfaces) {
                if (!deferred.containsKey(key)) {

                    deferred.put(key, new HashSet());
                }

                Set interfaceLazyRegistrations = (Set) deferred.get(key);
                interfaceLazyRegistrations.add(lazyRegistration);
            }
        }


        for (Map.Entry deferredDependency : (Set<Map.Entry>) deferred.entrySet()) {

            // A new key gets a SetHolder whose concurrent set holds all its collected sources; two
            // set registrations both offering K give one holder with both sources.
            if (!instances.containsKey(deferredDependency.getKey())) {

                TypeKey key = (TypeKey) deferredDependency.getKey();
                Set value = (Set) deferredDependency.getValue();

                SetHolder holder = new SetHolder();
                holder.cache = null;
                holder.values = Collections.newSetFromMap(new ConcurrentHashMap<>());
                holder.values.addAll(value);

                instances.put(key, holder);
            }
            else {
                // When instances already has a set for the key, each collected source becomes its
                // own kind 3 PendingBinding against that holder instead of being added to it here.
                SetHolder existingHolder = (SetHolder) instances.get(deferredDependency.getKey());
                for (InstanceSource dep : (Set<InstanceSource>) deferredDependency.getValue()) {
                    dependencies.add(new PendingBinding(existingHolder, dep, (byte) 3));
                }
            }
        }

        return dependencies;
    }
}
