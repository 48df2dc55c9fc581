/*
 * Holds the checkout's shipping address as final values set once by the constructor and has no
 * behaviour of its own; an id of 0 marks an address typed at checkout rather than one picked from
 * the saved book.
 */
package unnamed;

/** The checkout's shipping address: its id (0 for a typed one), lines, city, postcode, country and zone. */
public final class AddressData {
    public final int id;
    public final String address1;
    public final String address2;
    public final String city;
    public final String postcode;
    public final int countryId;
    public final int regionId;

    public AddressData(int id, String address1, String address2, String city, String postcode, int countryId, int regionId) {
        this.id = id;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.postcode = postcode;
        this.countryId = countryId;
        this.regionId = regionId;
    }
}
