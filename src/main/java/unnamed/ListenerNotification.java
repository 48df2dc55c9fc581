package unnamed;

/** Tells a listener of an owner's state. */
public interface ListenerNotification {
    void dispatchTo(StateListener listener, StateOwner owner);
}
