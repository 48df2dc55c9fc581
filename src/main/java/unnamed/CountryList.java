/*
 * Bundles the country choices with the country and zone ids used when nothing else is chosen; the
 * list reference is stored as given, so later changes to that list show here.
 */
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
}
