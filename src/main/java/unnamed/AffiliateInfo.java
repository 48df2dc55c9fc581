package unnamed;

import java.util.Map;

/** The customer's affiliate account. */
public final class AffiliateInfo {
    public final boolean active;
    public final String link;
    public final String balance;
    public final int visits;
    public final String paymentMethod;
    public final Map fields;

    public AffiliateInfo(boolean active, String link, String balance, int visits, String paymentMethod, Map fields) {
        this.active = active;
        this.link = link;
        this.balance = balance;
        this.visits = visits;
        this.paymentMethod = paymentMethod;
        this.fields = fields;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AffiliateInfo)) {
            return false;
        }
        AffiliateInfo other = (AffiliateInfo) o;
        return this.active == other.active
                && CoroutineUtils.areEqual(this.link, other.link)
                && CoroutineUtils.areEqual(this.balance, other.balance)
                && this.visits == other.visits
                && CoroutineUtils.areEqual(this.paymentMethod, other.paymentMethod)
                && CoroutineUtils.areEqual(this.fields, other.fields);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (active ? 1 : 0);
        result = result * 31 + (link == null ? 0 : link.hashCode());
        result = result * 31 + (balance == null ? 0 : balance.hashCode());
        result = result * 31 + visits;
        result = result * 31 + (paymentMethod == null ? 0 : paymentMethod.hashCode());
        result = result * 31 + (fields == null ? 0 : fields.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AffiliateInfo(active=" + active + ", link=" + link + ", balance=" + balance + ", visits=" + visits + ", paymentMethod=" + paymentMethod + ", fields=" + fields + ")";
    }
}
