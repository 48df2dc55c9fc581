/*
 * Adds no fields. limit becomes OrderHistory.perPage, and orders fills both orders and items.
 */
package unnamed;

import java.util.List;

/** A page of orders as the orders answer gives it (see OrderHistory). */
public final class OrderList extends OrderHistory {
    public OrderList(int total, int page, int limit, List orders) {
        super(total, page, limit, orders);
    }
}
