package unnamed;

import kotlin.Unit;

/** The value a screen action gives back when it has nothing to return. */
public final class CoroutineSignals {
    public static final Unit UNIT = Unit.INSTANCE;
}
