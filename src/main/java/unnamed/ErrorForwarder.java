package unnamed;

public final class ErrorForwarder extends FunctionReferenceBase implements JsonParser {
    public ErrorForwarder(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument must be a Throwable, or the cast throws ClassCastException before
        // handleError runs.
        Throwable p02 = (Throwable) p0;
        ((CancellationHandler) this.receiver).handleError(p02);
        return CoroutineSignals.UNIT;
    }
}
