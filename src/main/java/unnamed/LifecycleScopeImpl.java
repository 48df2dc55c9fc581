package unnamed;

public final class LifecycleScopeImpl extends ObserverBinding {
    @Override
    public final boolean isAvailable() {
        return true;
    }

    public LifecycleScopeImpl(androidx.lifecycle.b source, ChildCounter childCounter) {
        super(source, childCounter);
    }
}
