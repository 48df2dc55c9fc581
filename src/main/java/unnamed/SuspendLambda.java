/*
 * Adapts Kotlin's SuspendLambda for Java subclasses. The coroutine machinery's create goes to j
 * with its two arguments swapped, and invoke as a Function2 goes to f. Both bridges are final, so
 * subclasses supply only j, m and f.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda whose steps have short names: j makes the instance bound to a completion, m is
 * the body and f (its call as a Function2) starts it. Each subclass
 * routes invokeSuspend to m itself, as Kotlin can't override it through a Java class.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation j(Continuation completion, Object value);

    public abstract Object m(Object result);

    public abstract Object f(Object first, Object second);

    @Override
    public final Object invoke(Object first, Object second) {
        return f(first, second);
    }

    /**
     * create receives (value, completion) but j takes (completion, value), so implementations of j
     * must read the order reversed.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(completion, value);
    }
}
