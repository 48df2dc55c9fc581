package unnamed;

import java.util.List;

/** One return request with its history. */
public final class ReturnDetails {
    public final int returnId;
    public final int orderId;
    public final String dateOrdered;
    public final String dateAdded;
    public final String product;
    public final String model;
    public final int quantity;
    public final boolean opened;
    public final String reason;
    public final String action;
    public final String status;
    public final String comment;
    public final List history;

    public ReturnDetails(int returnId, int orderId, String dateOrdered, String dateAdded, String product, String model, int quantity, boolean opened, String reason, String action, String status, String comment, List history) {
        this.returnId = returnId;
        this.orderId = orderId;
        this.dateOrdered = dateOrdered;
        this.dateAdded = dateAdded;
        this.product = product;
        this.model = model;
        this.quantity = quantity;
        this.opened = opened;
        this.reason = reason;
        this.action = action;
        this.status = status;
        this.comment = comment;
        this.history = history;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReturnDetails)) {
            return false;
        }
        ReturnDetails other = (ReturnDetails) o;
        return this.returnId == other.returnId
                && this.orderId == other.orderId
                && CoroutineUtils.areEqual(this.dateOrdered, other.dateOrdered)
                && CoroutineUtils.areEqual(this.dateAdded, other.dateAdded)
                && CoroutineUtils.areEqual(this.product, other.product)
                && CoroutineUtils.areEqual(this.model, other.model)
                && this.quantity == other.quantity
                && this.opened == other.opened
                && CoroutineUtils.areEqual(this.reason, other.reason)
                && CoroutineUtils.areEqual(this.action, other.action)
                && CoroutineUtils.areEqual(this.status, other.status)
                && CoroutineUtils.areEqual(this.comment, other.comment)
                && CoroutineUtils.areEqual(this.history, other.history);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + returnId;
        result = result * 31 + orderId;
        result = result * 31 + (dateOrdered == null ? 0 : dateOrdered.hashCode());
        result = result * 31 + (dateAdded == null ? 0 : dateAdded.hashCode());
        result = result * 31 + (product == null ? 0 : product.hashCode());
        result = result * 31 + (model == null ? 0 : model.hashCode());
        result = result * 31 + quantity;
        result = result * 31 + (opened ? 1 : 0);
        result = result * 31 + (reason == null ? 0 : reason.hashCode());
        result = result * 31 + (action == null ? 0 : action.hashCode());
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (comment == null ? 0 : comment.hashCode());
        result = result * 31 + (history == null ? 0 : history.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ReturnDetails(returnId=" + returnId + ", orderId=" + orderId + ", dateOrdered=" + dateOrdered + ", dateAdded=" + dateAdded + ", product=" + product + ", model=" + model + ", quantity=" + quantity + ", opened=" + opened + ", reason=" + reason + ", action=" + action + ", status=" + status + ", comment=" + comment + ", history=" + history + ")";
    }
}
