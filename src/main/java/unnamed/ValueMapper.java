package unnamed;

/** A one-argument function, under the name PaymentApi uses. */
public interface ValueMapper extends ProductSource {
}
