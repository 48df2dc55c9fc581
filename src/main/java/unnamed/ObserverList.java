package unnamed;

import java.util.ArrayList;

/**
 * The list starts empty and nothing here synchronizes it, so concurrent callers must guard access
 * themselves.
 */
public final class ObserverList {
    public final androidx.lifecycle.a owner;
    public final ArrayList observers;

    public ObserverList(androidx.lifecycle.a owner) {
        this.owner = owner;
        this.observers = new ArrayList();
    }
}
