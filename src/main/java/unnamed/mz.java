package unnamed;

/** Result checks under the name that EditBlock uses: Q throws the failure a resumed result holds. */
public final class mz {
    public static void Q(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
