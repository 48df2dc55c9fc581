package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda whose steps have short names: j makes the instance bound to a completion, m is
 * the body and f (of wv) starts it. Each subclass
 * routes invokeSuspend to m itself, as Kotlin can't override it through a Java class.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements wv {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation j(Continuation completion, Object value);

    public abstract Object m(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(completion, value);
    }
}
