package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/** A started task whose result is awaited (r and f both suspend until it is there). */
public class an {
    public final Deferred deferred;

    public an(Deferred deferred) {
        this.deferred = deferred;
    }

    public final Object r(Object continuation) {
        return deferred.await((Continuation) continuation);
    }

    public final Object f(Object continuation) {
        return deferred.await((Continuation) continuation);
    }
}
