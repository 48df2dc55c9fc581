package unnamed;

import java.util.List;

/** A page of the customer's orders. */
public final class OrderList {
    public final int total;
    public final int page;
    public final int limit;
    public final List orders;

    public OrderList(int total, int page, int limit, List orders) {
        this.total = total;
        this.page = page;
        this.limit = limit;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OrderList)) {
            return false;
        }
        OrderList other = (OrderList) o;
        return this.total == other.total
                && this.page == other.page
                && this.limit == other.limit
                && CoroutineUtils.areEqual(this.orders, other.orders);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + total;
        result = result * 31 + page;
        result = result * 31 + limit;
        result = result * 31 + (orders == null ? 0 : orders.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OrderList(total=" + total + ", page=" + page + ", limit=" + limit + ", orders=" + orders + ")";
    }
}
