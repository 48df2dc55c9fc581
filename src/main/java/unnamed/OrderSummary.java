/*
 * An immutable order row. id repeats orderId, so code reading either field gets the same number.
 */
package unnamed;

/** One order of the customer's history: number, status, date, total and how many products. */
public class OrderSummary {
    public final int orderId;
    public final int id;
    public final String status;
    public final String date;
    public final String total;
    public final int products;

    public OrderSummary(int orderId, String status, String date, String total, int products) {
        this.orderId = orderId;
        this.id = orderId;
        this.status = status;
        this.date = date;
        this.total = total;
        this.products = products;
    }

    @Override
    public String toString() {
        // The product count is left out. For example, order 15 with status Pending and total 10.00
        // prints Order(15, Pending, d, 10.00), where d is the date text as stored.
        return "Order(" + orderId + ", " + status + ", " + date + ", " + total + ")";
    }
}
