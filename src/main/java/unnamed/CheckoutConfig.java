package unnamed;

import java.util.List;

/** The return form's settings. */
public final class CheckoutConfig {
    public final boolean phoneRequired;
    public final List<FormField> reasons;
    public final String terms;
    public final String agreeUrl;

    public CheckoutConfig(boolean phoneRequired, List<FormField> reasons, String terms, String agreeUrl) {
        this.phoneRequired = phoneRequired;
        this.reasons = reasons;
        this.terms = terms;
        this.agreeUrl = agreeUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CheckoutConfig)) {
            return false;
        }
        CheckoutConfig other = (CheckoutConfig) o;
        return this.phoneRequired == other.phoneRequired
                && CoroutineUtils.areEqual(this.reasons, other.reasons)
                && CoroutineUtils.areEqual(this.terms, other.terms)
                && CoroutineUtils.areEqual(this.agreeUrl, other.agreeUrl);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (phoneRequired ? 1 : 0);
        result = result * 31 + (reasons == null ? 0 : reasons.hashCode());
        result = result * 31 + (terms == null ? 0 : terms.hashCode());
        result = result * 31 + (agreeUrl == null ? 0 : agreeUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CheckoutConfig(phoneRequired=" + phoneRequired + ", reasons=" + reasons + ", terms=" + terms + ", agreeUrl=" + agreeUrl + ")";
    }
}
