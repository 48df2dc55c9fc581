package unnamed;

/** A one-argument function (a parser, a mapper, a filter). */
public interface ProductSource {
    Object apply(Object input);

    /** The function applied to a continuation (a block run under a lock). */
    default Object h(Object continuation) {
        return apply(continuation);
    }
}
