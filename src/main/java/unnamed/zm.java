package unnamed;

import kotlinx.coroutines.Deferred;

/** A started task whose result is awaited (see an). */
public final class zm extends an {
    public zm(Deferred deferred) {
        super(deferred);
    }
}
