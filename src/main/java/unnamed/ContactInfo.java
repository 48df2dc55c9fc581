/*
 * Reuses StoreInfo's nine fields unchanged; every constructor argument goes straight to the
 * superclass in the same order.
 */
package unnamed;

/** The store's contact details as information.php-like contact answers give them (see StoreInfo). */
public final class ContactInfo extends StoreInfo {
    public ContactInfo(String store, String address, String telephone, String email, String open, String comment,
                       boolean captcha, int gdprId, int gdprLimit) {
        super(store, address, telephone, email, open, comment, captcha, gdprId, gdprLimit);
    }
}
