/*
 * Subclasses supply the Random behind getRandom; the constructor's int is ignored.
 */
package unnamed;

import java.util.Random;

/** A random source over a java.util.Random that each subclass supplies. */
public abstract class BaseRandom {
    public BaseRandom(int unused) {
    }

    public abstract Random getRandom();
}
