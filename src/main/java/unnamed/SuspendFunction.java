package unnamed;

/** Marks a function object as a suspend function. */
public interface SuspendFunction {
    /** Calls it with its argument and the continuation. */
    Object f(Object argument, Object continuation);
}
