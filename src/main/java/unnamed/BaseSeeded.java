/*
 * Holds one shared BaseRandom built from RandomSourceBase with no overrides; the int argument is
 * ignored.
 */
package unnamed;

/** The shared random source (one ThreadLocalRandom a thread). */
public abstract class BaseSeeded extends RandomSourceBase {
    public static final BaseRandom random = new RandomSourceBase() {
    };

    public BaseSeeded(int unused) {
    }
}
