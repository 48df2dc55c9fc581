/*
 * The defaults form a cycle: get calls create, create calls provide and provide calls get.
 * Overriding any one ends the cycle there, and the other two return its value.
 */
package unnamed;

/**
 * Makes a value on demand. Implementers override one of get, create or provide; the others reach
 * it.
 */
public interface ValueProvider {
    default Object get() {
        return create();
    }

    default Object create() {
        return provide();
    }

    default Object provide() {
        return get();
    }
}
