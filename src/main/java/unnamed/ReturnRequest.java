/*
 * Adds nothing to OrderSummary; all five constructor arguments go to it unchanged and in the same
 * order.
 */
package unnamed;

/** An order row as the orders answer gives it (see OrderSummary). */
public final class ReturnRequest extends OrderSummary {
    public ReturnRequest(int orderId, String status, String dateAdded, String total, int products) {
        super(orderId, status, dateAdded, total, products);
    }
}
