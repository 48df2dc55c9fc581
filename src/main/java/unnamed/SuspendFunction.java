package unnamed;

/** Marks a function object as a suspend function. */
public interface SuspendFunction {
}
