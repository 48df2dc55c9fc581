/*
 * Immutable value holding one product return: its ids, product name, quantity, status and date. It
 * has field-by-field equality, a matching hash and a readable string form.
 */
package unnamed;

public final class ReturnSummary {
    public final int returnId;
    public final int orderId;
    public final String product;
    public final int quantity;
    public final String status;
    public final String dateAdded;

    public ReturnSummary(int returnId, int orderId, String product, int quantity, String status, String dateAdded) {
        this.returnId = returnId;
        this.orderId = orderId;
        this.product = product;
        this.quantity = quantity;
        this.status = status;
        this.dateAdded = dateAdded;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; a null or non-ReturnSummary other fails the
        // instanceof check. String fields are compared with equals, so a null product, status or
        // dateAdded on this object throws NullPointerException.
        if (this != other) {
            var result = false;
            if (!(other instanceof ReturnSummary)) {
                return result;
            }

            ReturnSummary that = (ReturnSummary)other;
            if (this.returnId != that.returnId
                    || this.orderId != that.orderId
                    || !this.product.equals(that.product)
                    || this.quantity != that.quantity
                    || !this.status.equals(that.status)
                    || !this.dateAdded.equals(that.dateAdded)) {
                return result;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds all six fields, the same ones equals compares, through HashCombiner with
        // multiplier 31, starting from returnId times 31, so equal summaries hash alike. A null
        // dateAdded throws.
        return this.dateAdded.hashCode() + HashCombiner.hashString(this.status, HashCombiner.hashInt(this.quantity, HashCombiner.hashString(this.product, HashCombiner.hashInt(this.orderId, Integer.hashCode(this.returnId) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "ReturnSummary(id=" + this.returnId + ", orderId=" + this.orderId + ", product=" + this.product + ", quantity=" + this.quantity + ", status=" + this.status + ", dateAdded=" + this.dateAdded + ")";
    }

    /** The return's number, product, date and quantity, as the returns list reads them. */
    public final int getId() {
        return returnId;
    }

    public final String getName() {
        return product;
    }

    public final String getDate() {
        return dateAdded;
    }

    public final int getProducts() {
        return quantity;
    }
}
