/*
 * Six constructor arguments fill nine fields; three of them are copies under other names.
 */
package unnamed;

/**
 * A product of an order: its id, name, model and quantity, its amount and image. The tracking
 * screen shows the model and quantity as reason and code.
 */
public final class ReturnOption {
    public final int productId;
    public final String name;
    public final String productName;
    public final String model;
    public final String reason;
    public final int quantity;
    public final String code;
    public final double amount;
    public final String imageUrl;

    public ReturnOption(int productId, String name, String model, int quantity, double amount, String imageUrl) {
        this.productId = productId;
        this.name = name;
        // productName holds the same text as name.
        this.productName = name;
        this.model = model;
        // reason is the model text, not a separate value.
        this.reason = model;
        this.quantity = quantity;
        // code is the quantity as decimal text: a quantity of 3 gives "3", and -1 gives "-1".
        this.code = String.valueOf(quantity);
        this.amount = amount;
        this.imageUrl = imageUrl;
    }
}
