package unnamed;

/** A failed step outcome and its cause. */
public final class ErrorResult2 implements Result {
    public final Throwable cause;

    public ErrorResult2(Throwable cause) {
        this.cause = cause;
    }
}
