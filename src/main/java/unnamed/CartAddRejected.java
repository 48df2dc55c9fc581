/*
 * Carries the store's refusal of an add-to-cart call: a raw map of option errors and a message
 * that may be null.
 */
package unnamed;

import java.util.Map;

/** The store refused the product: errors per option id, and a general message (may be null). */
public final class CartAddRejected implements CartAddResult {
    public final Map optionErrors;
    public final String message;

    public CartAddRejected(Map optionErrors, String message) {
        this.optionErrors = optionErrors;
        this.message = message;
    }
}
