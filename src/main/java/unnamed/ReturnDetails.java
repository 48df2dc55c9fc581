/*
 * An immutable value: every field is final and set once, in parameter order, by the one
 * constructor.
 */
package unnamed;

import java.util.List;

/** One return request: the order (number and date), the product and its model, the quantity, the dates, the reason, action and note, and its history. */
public final class ReturnDetails {
    public final int id;
    public final int orderId;
    public final String orderDate;
    public final String status;
    public final String reference;
    public final String total;
    public final int count;
    public final boolean opened;
    public final String phone;
    public final String email;
    public final String state;
    public final String customerName;
    /**
     * The list is stored as passed, not copied, so later changes to it show through.
     */
    public final List<OrderHistoryEntry> lines;

    /**
     * Takes thirteen arguments in field order; two Strings or two ints swapped still compile, so
     * callers must keep the order.
     */
    public ReturnDetails(int id, int orderId, String orderDate, String status, String reference, String total, int count, boolean opened, String phone, String email, String state, String customerName, List<OrderHistoryEntry> lines) {
        this.id = id;
        this.orderId = orderId;
        this.orderDate = orderDate;
        this.status = status;
        this.reference = reference;
        this.total = total;
        this.count = count;
        this.opened = opened;
        this.phone = phone;
        this.email = email;
        this.state = state;
        this.customerName = customerName;
        this.lines = lines;
    }
}
