/*
 * get forwards to delegate, which starts null and must be assigned before the first call.
 */
package unnamed;

/** A provider that is bound later: until then it gives its delegate's (empty) instance. */
public final class LazyProvider implements InstanceSource {
    /**
     * EMPTY_FACTORY ignores the provider it is given.
     */
    public static final FactoryCallback EMPTY_FACTORY = provider -> { };
    public static final DefaultInstance EMPTY_DELEGATE = new DefaultInstance((byte) 1);

    public FactoryCallback factory;
    public InstanceSource delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
