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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OrderHistoryEntry)) {
            return false;
        }
        OrderHistoryEntry other = (OrderHistoryEntry) o;
        return CoroutineUtils.areEqual(this.status, other.status)
                && CoroutineUtils.areEqual(this.date, other.date)
                && CoroutineUtils.areEqual(this.note, other.note);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (status == null ? 0 : status.hashCode());
        result = result * 31 + (date == null ? 0 : date.hashCode());
        result = result * 31 + (note == null ? 0 : note.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OrderHistoryEntry(status=" + status + ", date=" + date + ", note=" + note + ")";
    }

    /** The status, as the return's history reads it next to the date. */
    public final String getAmount() {
        return status;
    }
}
