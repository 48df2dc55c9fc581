/*
 * An immutable address-book entry built once from twelve constructor values. address1 and address2
 * are not separate inputs: they are copies of street and streetExtra, so the checkout can read the
 * same lines under its own names.
 */
package unnamed;

/** A saved address of the customer (address book, checkout). */
public final class Address {
    public final int id;
    public final String firstName;
    public final String lastName;
    public final String street;
    public final String streetExtra;
    public final String city;
    public final String region;
    public final int countryId;
    public final String state;
    public final int zoneId;
    public final String phone;
    /**
     * Read through getDefault().
     */
    public final boolean isDefault;
    /** The two address lines, as the checkout reads them. */
    public final String address1;
    public final String address2;

    public Address(int id, String firstName, String lastName, String street, String streetExtra, String city, String region, int countryId, String state, int zoneId, String phone, boolean isDefault) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.streetExtra = streetExtra;
        this.city = city;
        this.region = region;
        this.countryId = countryId;
        this.state = state;
        this.zoneId = zoneId;
        this.phone = phone;
        this.isDefault = isDefault;
        // Both pairs are assigned from the same arguments, so address1 always equals street and
        // address2 always equals streetExtra; change them together.
        this.address1 = street;
        this.address2 = streetExtra;
    }

    /** Whether this is the default address (read as default). */
    public final boolean getDefault() {
        return isDefault;
    }
}
