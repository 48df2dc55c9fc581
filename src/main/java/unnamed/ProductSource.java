/*
 * A single-method function type that takes and returns untyped values, so callers must cast.
 */
package unnamed;

/** A one-argument function (a parser, a mapper, a filter). */
public interface ProductSource {
    Object apply(Object input);
}
