/*
 * Value type holding a list of FormField entries and whether a postcode is required, with
 * equality, hashing and a string form over both.
 */
package unnamed;

import java.util.ArrayList;

public final class Zones {
    public final ArrayList<FormField> list;
    public final boolean postcodeRequired;

    public Zones(ArrayList<FormField> list, boolean postcodeRequired) {
        this.postcodeRequired = postcodeRequired;
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Zones) {
                Zones zones = (Zones) obj;
                // ArrayList.equals compares elements pairwise in order using FormField.equals, so
                // the same fields in a different order are unequal.
                if (this.postcodeRequired == zones.postcodeRequired && this.list.equals(zones.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list with postcodeRequired true gives 1231 * 31 + 1 = 38162.
        return (Boolean.hashCode(this.postcodeRequired) * 31) + this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "Zones(postcodeRequired=" + this.postcodeRequired + ", list=" + this.list + ")";
    }
}
