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
        this.address1 = street;
        this.address2 = streetExtra;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        return this.id == other.id
                && CoroutineUtils.areEqual(this.firstName, other.firstName)
                && CoroutineUtils.areEqual(this.lastName, other.lastName)
                && CoroutineUtils.areEqual(this.street, other.street)
                && CoroutineUtils.areEqual(this.streetExtra, other.streetExtra)
                && CoroutineUtils.areEqual(this.city, other.city)
                && CoroutineUtils.areEqual(this.region, other.region)
                && this.countryId == other.countryId
                && CoroutineUtils.areEqual(this.state, other.state)
                && this.zoneId == other.zoneId
                && CoroutineUtils.areEqual(this.phone, other.phone)
                && this.isDefault == other.isDefault;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + id;
        result = result * 31 + (firstName == null ? 0 : firstName.hashCode());
        result = result * 31 + (lastName == null ? 0 : lastName.hashCode());
        result = result * 31 + (street == null ? 0 : street.hashCode());
        result = result * 31 + (streetExtra == null ? 0 : streetExtra.hashCode());
        result = result * 31 + (city == null ? 0 : city.hashCode());
        result = result * 31 + (region == null ? 0 : region.hashCode());
        result = result * 31 + countryId;
        result = result * 31 + (state == null ? 0 : state.hashCode());
        result = result * 31 + zoneId;
        result = result * 31 + (phone == null ? 0 : phone.hashCode());
        result = result * 31 + (isDefault ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Address(id=" + id + ", firstName=" + firstName + ", lastName=" + lastName + ", street=" + street + ", streetExtra=" + streetExtra + ", city=" + city + ", region=" + region + ", countryId=" + countryId + ", state=" + state + ", zoneId=" + zoneId + ", phone=" + phone + ", isDefault=" + isDefault + ")";
    }

    /** Whether this is the default address (read as default). */
    public final boolean getDefault() {
        return isDefault;
    }
}
