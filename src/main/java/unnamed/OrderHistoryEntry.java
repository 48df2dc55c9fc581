/*
 * Immutable status, date and note of one history change.
 */
package unnamed;

/** One status change of an order or a return. */
public final class OrderHistoryEntry {
    public final String status;
    public final String date;
    public final String note;

    public OrderHistoryEntry(String status, String date, String note) {
        this.status = status;
        this.date = date;
        this.note = note;
    }

    /** The status, as the return's history reads it next to the date. */
    public final String getAmount() {
        // Returns the status field unchanged, so an entry with status "Shipped" gives "Shipped".
        return status;
    }
}
