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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AffiliateSettings)) {
            return false;
        }
        AffiliateSettings other = (AffiliateSettings) o;
        return this.enabled == other.enabled
                && CoroutineUtils.areEqual(this.codeExpiry, other.codeExpiry)
                && CoroutineUtils.areEqual(this.minimumAmount, other.minimumAmount)
                && CoroutineUtils.areEqual(this.account, other.account)
                && CoroutineUtils.areEqual(this.agreement, other.agreement);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (enabled ? 1 : 0);
        result = result * 31 + (codeExpiry == null ? 0 : codeExpiry.hashCode());
        result = result * 31 + (minimumAmount == null ? 0 : minimumAmount.hashCode());
        result = result * 31 + (account == null ? 0 : account.hashCode());
        result = result * 31 + (agreement == null ? 0 : agreement.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AffiliateSettings(enabled=" + enabled + ", codeExpiry=" + codeExpiry + ", minimumAmount=" + minimumAmount + ", account=" + account + ", agreement=" + agreement + ")";
    }
}
