package unnamed;

/** The marker of a suspended call, under the name that EditBlock uses. */
public final class ak {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
