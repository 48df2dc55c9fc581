/*
 * An immutable bundle of the affiliate programme's settings. Expiry and minimum are kept as
 * strings, not parsed numbers, and account and agreement nest the AffiliateInfo and AgreementInfo
 * records.
 */
package unnamed;

/** The affiliate programme: whether it is open, how long a code lasts, the minimum payout, the customer's account and the terms. */
public final class AffiliateSettings {
    public final boolean enabled;
    public final String codeExpiry;
    public final String minimumAmount;
    public final AffiliateInfo account;
    public final AgreementInfo agreement;

    public AffiliateSettings(boolean enabled, String codeExpiry, String minimumAmount, AffiliateInfo account, AgreementInfo agreement) {
        this.enabled = enabled;
        this.codeExpiry = codeExpiry;
        this.minimumAmount = minimumAmount;
        this.account = account;
        this.agreement = agreement;
    }
}
