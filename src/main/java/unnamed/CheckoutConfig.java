/*
 * Holds the return form's settings as fixed values: whether a phone number is required, the
 * reasons to choose from, the terms text and the agreement link.
 */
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
}
