package unnamed;

/** The product data attached to a logged event. */
public interface ProductData {
}
