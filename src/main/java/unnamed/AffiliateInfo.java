/*
 * An immutable snapshot of the customer's affiliate account, set once in the constructor. code is
 * both what AffiliateActionListener copies and what it shares, and paymentFields holds the payment
 * method's field values as string pairs.
 */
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
}
