package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * A suspend lambda whose steps have short names: j makes the instance bound to a completion, m is
 * the body and f (of wv) starts it.
 */
public abstract class yk0 extends SuspendLambda implements wv {
    public yk0(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation j(Continuation completion, Object value);

    public abstract Object m(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(completion, value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return m(result);
    }
}
