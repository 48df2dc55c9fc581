/*
 * Holds one snapshot of the checkout and derives changed copies from it. withShipping and merge
 * each build a new object and leave the original untouched, so callers must keep the returned one.
 */
package unnamed;

/**
 * The checkout's state (checkout.php): whether the customer is logged in or may check out as a
 * guest, whether the cart can be checked out, the contact and shipping address, the chosen
 * shipping and payment methods and coupon, the order (once made), the default country and zone,
 * the bank transfer instructions and the web checkout page.
 */
public final class CheckoutData {
    /**
     * Four pairs of fields are aliases that the constructor always fills from one argument.
     * isLoggedIn equals loggedIn, cartValid equals canCheckout, extraSectionVisible equals
     * couponEnabled, and defaultRegionId equals defaultZoneId.
     */
    public final boolean loggedIn;
    public final boolean isLoggedIn;
    public final boolean guestAllowed;
    public final boolean canCheckout;
    public final boolean cartValid;
    public final boolean shippingRequired;
    public final int customerGroupId;
    public final boolean phoneRequired;
    public final Buyer contact;
    public final AddressData address;
    public final String selectedShipping;
    public final String paymentMethod;
    public final String coupon;
    public final boolean couponEnabled;
    public final boolean extraSectionVisible;
    /**
     * orderId is an Integer, so null can stand for an order that has not been made yet.
     */
    public final Integer orderId;
    public final int defaultCountryId;
    public final int defaultZoneId;
    public final int defaultRegionId;
    public final String summary;
    public final String url;

    public CheckoutData(boolean loggedIn, boolean guestAllowed, boolean canCheckout, boolean shippingRequired, int customerGroupId,
                        boolean phoneRequired, Buyer contact, AddressData address, String shippingMethod, String paymentMethod,
                        String coupon, boolean couponEnabled, Integer orderId, int defaultCountryId, int defaultZoneId,
                        String summary, String url) {
        this.loggedIn = loggedIn;
        // Each alias is assigned from the same parameter as its source, so an alias can never be
        // set apart from it.
        this.isLoggedIn = loggedIn;
        this.guestAllowed = guestAllowed;
        this.canCheckout = canCheckout;
        this.cartValid = canCheckout;
        this.shippingRequired = shippingRequired;
        this.customerGroupId = customerGroupId;
        this.phoneRequired = phoneRequired;
        this.contact = contact;
        this.address = address;
        this.selectedShipping = shippingMethod;
        this.paymentMethod = paymentMethod;
        this.coupon = coupon;
        this.couponEnabled = couponEnabled;
        this.extraSectionVisible = couponEnabled;
        this.orderId = orderId;
        this.defaultCountryId = defaultCountryId;
        this.defaultZoneId = defaultZoneId;
        this.defaultRegionId = defaultZoneId;
        this.summary = summary;
        this.url = url;
    }

    /** The same state with coupon applied. */
    public final CheckoutData merge(String coupon) {
        // Every other field is passed through unchanged in constructor order. selectedShipping
        // goes into the shippingMethod slot, and the aliases are rebuilt from their sources.
        return new CheckoutData(loggedIn, guestAllowed, canCheckout, shippingRequired, customerGroupId, phoneRequired, contact, address,
                selectedShipping, paymentMethod, coupon, couponEnabled, orderId, defaultCountryId, defaultZoneId, summary, url);
    }

    /** The same state with the shipping method chosen (null for none). */
    public final CheckoutData withShipping(String shippingMethod) {
        // Passing null clears the chosen method while the coupon, the payment method and the rest
        // stay as they were.
        return new CheckoutData(loggedIn, guestAllowed, canCheckout, shippingRequired, customerGroupId, phoneRequired, contact, address,
                shippingMethod, paymentMethod, coupon, couponEnabled, orderId, defaultCountryId, defaultZoneId, summary, url);
    }
}
