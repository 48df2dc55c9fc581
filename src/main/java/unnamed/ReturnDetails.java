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
    public final List<OrderHistoryEntry> lines;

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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReturnDetails)) {
            return false;
        }
        ReturnDetails other = (ReturnDetails) o;
        return this.id == other.id
                && this.orderId == other.orderId
                && CoroutineUtils.areEqual(this.orderDate, other.orderDate)
                && CoroutineUtils.areEqual(this.status, other.status)
                && CoroutineUtils.areEqual(this.reference, other.reference)
                && CoroutineUtils.areEqual(this.total, other.total)
                && this.count == other.count
                && this.opened == other.opened
                && CoroutineUtils.areEqual(this.phone, other.phone)
                && CoroutineUtils.areEqual(this.email, other.email)
                && CoroutineUtils.areEqual(this.state, other.state)
                && CoroutineUtils.areEqual(this.customerName, other.customerName)
                && CoroutineUtils.areEqual(this.lines, other.lines);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + id;
        result = result * 31 + orderId;
        result = result * 31 + (orderDate == null ? 0 : orderDate.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (reference == null ? 0 : reference.hashCode());
        result = result * 31 + (total == null ? 0 : total.hashCode());
        result = result * 31 + count;
        result = result * 31 + (opened ? 1 : 0);
        result = result * 31 + (phone == null ? 0 : phone.hashCode());
        result = result * 31 + (email == null ? 0 : email.hashCode());
        result = result * 31 + (state == null ? 0 : state.hashCode());
        result = result * 31 + (customerName == null ? 0 : customerName.hashCode());
        result = result * 31 + (lines == null ? 0 : lines.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReturnDetails(id=" + id + ", orderId=" + orderId + ", orderDate=" + orderDate + ", status=" + status + ", reference=" + reference + ", total=" + total + ", count=" + count + ", opened=" + opened + ", phone=" + phone + ", email=" + email + ", state=" + state + ", customerName=" + customerName + ", lines=" + lines + ")";
    }
}
