package unnamed;

import java.util.Map;

/** The customer's affiliate account: whether a payout is available, the code (its link), the balance, what was paid, the payment method and its fields. */
public final class AffiliateInfo {
    public final boolean payoutAvailable;
    public final String code;
    public final String balance;
    public final int paidAmount;
    public final String paymentMethod;
    public final Map<String, String> paymentFields;

    public AffiliateInfo(boolean payoutAvailable, String code, String balance, int paidAmount, String paymentMethod, Map<String, String> paymentFields) {
        this.payoutAvailable = payoutAvailable;
        this.code = code;
        this.balance = balance;
        this.paidAmount = paidAmount;
        this.paymentMethod = paymentMethod;
        this.paymentFields = paymentFields;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AffiliateInfo)) {
            return false;
        }
        AffiliateInfo other = (AffiliateInfo) o;
        return this.payoutAvailable == other.payoutAvailable
                && CoroutineUtils.areEqual(this.code, other.code)
                && CoroutineUtils.areEqual(this.balance, other.balance)
                && this.paidAmount == other.paidAmount
                && CoroutineUtils.areEqual(this.paymentMethod, other.paymentMethod)
                && CoroutineUtils.areEqual(this.paymentFields, other.paymentFields);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (payoutAvailable ? 1 : 0);
        result = result * 31 + (code == null ? 0 : code.hashCode());
        result = result * 31 + (balance == null ? 0 : balance.hashCode());
        result = result * 31 + paidAmount;
        result = result * 31 + (paymentMethod == null ? 0 : paymentMethod.hashCode());
        result = result * 31 + (paymentFields == null ? 0 : paymentFields.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AffiliateInfo(payoutAvailable=" + payoutAvailable + ", code=" + code + ", balance=" + balance + ", paidAmount=" + paidAmount + ", paymentMethod=" + paymentMethod + ", paymentFields=" + paymentFields + ")";
    }
}
