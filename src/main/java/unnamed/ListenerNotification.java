/*
 * Implementations receive a Listener and an owner to report; each of the Listener's three
 * callbacks takes that owner.
 */
package unnamed;

/** Tells a listener of an owner's state. */
public interface ListenerNotification {
    void dispatchTo(Listener listener, StateOwner owner);

    /** The side told of a pause, a cancel or a resume. */
    interface Listener {
        void onPaused(StateOwner owner);

        void onCanceled(StateOwner owner);

        void onResumed(StateOwner owner);
    }
}
