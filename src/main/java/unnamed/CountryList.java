package unnamed;

import java.util.List;

/** The countries and the default country and zone. */
public final class CountryList {
    public final List<FormField> countries;
    public final int defaultCountryId;
    public final int defaultZoneId;

    public CountryList(List<FormField> countries, int defaultCountryId, int defaultZoneId) {
        this.countries = countries;
        this.defaultCountryId = defaultCountryId;
        this.defaultZoneId = defaultZoneId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CountryList)) {
            return false;
        }
        CountryList other = (CountryList) o;
        return CoroutineUtils.areEqual(this.countries, other.countries)
                && this.defaultCountryId == other.defaultCountryId
                && this.defaultZoneId == other.defaultZoneId;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (countries == null ? 0 : countries.hashCode());
        result = result * 31 + defaultCountryId;
        result = result * 31 + defaultZoneId;
        return result;
    }

    @Override
    public String toString() {
        return "CountryList(countries=" + countries + ", defaultCountryId=" + defaultCountryId + ", defaultZoneId=" + defaultZoneId + ")";
    }
}
