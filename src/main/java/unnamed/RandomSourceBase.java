/*
 * Supplies the calling thread's ThreadLocalRandom from getRandom; the constructor passes 0 to
 * BaseRandom.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSourceBase extends BaseRandom {
    public Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }

    public RandomSourceBase() {
        super(0);
    }
}
