/*
 * Holds the resumable state of a suspending call in ReturnRepository. invokeSuspend stores the
 * resumed result and sets the sign bit of label while keeping its lower bits. It then re-enters
 * owner.resumeSuspended(false, this), passing this same object.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final ReturnRepository owner;
    public int label;
    public Object result;
    public boolean started;
    public FlowHandle savedFlow;
    public Object savedArg;
    public int savedIndex;
    public Object savedReceiver;
    public Serializable savedValue;

    public SuspendContinuation(ReturnRepository returnRepository, Continuation continuation) {
        super(continuation);
        this.owner = returnRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.resumeSuspended(false, this);
    }
}
