package unnamed;

public class FailureResult {

    public final Throwable cause;

    // Looked up by name to get its offset for Unsafe access.
    private volatile int _handled$volatile;

    /**
     * Creates a box with the given throwable as its cause.
     */
    public FailureResult(Throwable throwable, boolean handled) {
        this.cause = throwable;
        this._handled$volatile = handled ? 1 : 0;
    }

    /** A box for a failure that has not been handled yet. */
    public FailureResult(Throwable throwable) {
        this(throwable, false);
    }

    @Override
    public final String toString() {
        // Uses the runtime class name, for example `FailureResult[java.io.IOException: x]`.
        return new StringBuilder(getClass().getSimpleName()).append('[').append(this.cause).append(']').toString();
    }

    static {
        try {
            // The string must match the field name exactly. Renaming the field makes class
            // initialization fail.
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(FailureResult.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable e) {
            // `throw` keeps the compiler satisfied that the final field is assigned, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(e);
        }
    }

    // Field offset of the handled flag.
    public static final long HANDLED_OFFSET;

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked exceptions escape without being declared.
        throw (T) thrown;
    }
}
