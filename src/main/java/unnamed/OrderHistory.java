/*
 * An immutable page of orders. items and orders hold the same list, which is not copied, so later
 * changes to the passed list show through both names.
 */
package unnamed;

import java.util.List;

/** A page of the customer's orders: the total count, the page, its size and its orders. */
public class OrderHistory {
    public final int total;
    public final int page;
    public final int perPage;
    public final List<OrderSummary> orders;
    public final List<OrderSummary> items;

    public OrderHistory(int total, int page, int perPage, List<OrderSummary> orders) {
        this.total = total;
        this.page = page;
        this.perPage = perPage;
        this.orders = orders;
        this.items = orders;
    }
}
