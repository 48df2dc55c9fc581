/*
 * An identity function. One shared INSTANCE is enough because it holds no state.
 */
package unnamed;

/** A function that gives back its argument. */
public final class NoOpHolder implements ProductSource {
    public static final NoOpHolder INSTANCE = new NoOpHolder();

    @Override
    public Object apply(Object item) {
        return item;
    }
}
