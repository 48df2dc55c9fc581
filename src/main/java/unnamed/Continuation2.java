package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation of a Java-written suspend function (Kotlin's own). */
public abstract class Continuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
