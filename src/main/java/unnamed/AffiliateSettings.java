package unnamed;

/** The affiliate programme: its terms and the customer's account, if any. */
public final class AffiliateSettings {
    public final boolean enabled;
    public final String commission;
    public final String discount;
    public final AffiliateInfo affiliate;
    public final AgreementInfo terms;

    public AffiliateSettings(boolean enabled, String commission, String discount, AffiliateInfo affiliate, AgreementInfo terms) {
        this.enabled = enabled;
        this.commission = commission;
        this.discount = discount;
        this.affiliate = affiliate;
        this.terms = terms;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AffiliateSettings)) {
            return false;
        }
        AffiliateSettings other = (AffiliateSettings) o;
        return this.enabled == other.enabled
                && CoroutineUtils.areEqual(this.commission, other.commission)
                && CoroutineUtils.areEqual(this.discount, other.discount)
                && CoroutineUtils.areEqual(this.affiliate, other.affiliate)
                && CoroutineUtils.areEqual(this.terms, other.terms);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (enabled ? 1 : 0);
        result = result * 31 + (commission == null ? 0 : commission.hashCode());
        result = result * 31 + (discount == null ? 0 : discount.hashCode());
        result = result * 31 + (affiliate == null ? 0 : affiliate.hashCode());
        result = result * 31 + (terms == null ? 0 : terms.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AffiliateSettings(enabled=" + enabled + ", commission=" + commission + ", discount=" + discount + ", affiliate=" + affiliate + ", terms=" + terms + ")";
    }
}
