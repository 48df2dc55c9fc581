/*
 * Serializable BaseSeeded subclass that draws ints from 0 up to 2147418112, exclusive, using the
 * shared random source.
 */
package unnamed;

import java.io.Serializable;

public final class RandomIdSource extends BaseSeeded implements Serializable {
        public final int nextRandomInt() {
            return BaseSeeded.random.getRandom().nextInt(2147418112);
        }

        public RandomIdSource() {
            super(0);
        }
}
