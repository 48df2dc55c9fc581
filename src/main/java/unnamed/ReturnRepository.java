/*
 * Declares three operations plus a lock; how each behaves is left to implementers.
 */
package unnamed;

/** Resumes a suspended call with the continuation that holds its state; as a store, reads and writes its value. */
public interface ReturnRepository<T> {
    Object resumeSuspended(boolean started, Object continuation);

    /** The stored value, read again when fresh. */
    DataHolder<T> load(boolean fresh);

    /**
     * fresh is passed through as given; what it does belongs to the implementation.
     */
    void save(T value, boolean fresh);

    /** The lock that writes take; runLocked gives the store's version under it. */
    Lock lockRunner();

    interface Lock {
        int runLocked();
    }
}
