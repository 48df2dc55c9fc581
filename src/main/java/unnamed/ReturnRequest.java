package unnamed;

/** One order in the customer's order history. */
public final class ReturnRequest {
    public final int orderId;
    public final String status;
    public final String dateAdded;
    public final String total;
    public final int products;

    public ReturnRequest(int orderId, String status, String dateAdded, String total, int products) {
        this.orderId = orderId;
        this.status = status;
        this.dateAdded = dateAdded;
        this.total = total;
        this.products = products;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReturnRequest)) {
            return false;
        }
        ReturnRequest other = (ReturnRequest) o;
        return this.orderId == other.orderId
                && CoroutineUtils.areEqual(this.status, other.status)
                && CoroutineUtils.areEqual(this.dateAdded, other.dateAdded)
                && CoroutineUtils.areEqual(this.total, other.total)
                && this.products == other.products;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + orderId;
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (dateAdded == null ? 0 : dateAdded.hashCode());
        result = result * 31 + (total == null ? 0 : total.hashCode());
        result = result * 31 + products;
        return result;
    }

    @Override
    public String toString() {
        return "ReturnRequest(orderId=" + orderId + ", status=" + status + ", dateAdded=" + dateAdded + ", total=" + total + ", products=" + products + ")";
    }
}
