/*
 * Ordinals run from ORDER_TRACKING at 0 to INFORMATION at 23 in declaration order; inserting or
 * reordering constants changes them.
 */
package unnamed;

/** Native screens a store link can open; DeepLinkRouter.buildIntent switches on the ordinal. */
public enum RouteType {
    ORDER_TRACKING, CATEGORY, SEARCH, PRODUCT, ACCOUNT, ORDERS, CART, CHECKOUT, SPECIALS, WISHLIST,
    REGISTER, PROFILE, PASSWORD, ADDRESSES, RETURNS, RETURN_FORM, RESET_PASSWORD, CONTACT, BRANDS,
    BRAND, AFFILIATE, GDPR, NEWSLETTER, INFORMATION
}
