/*
 * Lets a parser serve as a ProductSource: apply forwards its input to parse unchanged.
 */
package unnamed;

/** A parser of one JSON answer (or one entry) into a model. */
public interface JsonParser extends ProductSource {
    Object parse(Object input);

    @Override
    default Object apply(Object input) {
        return parse(input);
    }
}
