/*
 * instance is one shared static field, null until something assigns it.
 */
package unnamed;

/** The one context that map iterators share, made by the first of them. */
public final class IteratorContext {
    public static IteratorContext instance;
}
