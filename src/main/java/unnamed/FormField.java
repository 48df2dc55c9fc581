/*
 * Holds an integer id and its label under two pairs of typed names.
 */
package unnamed;

/** An id and its label (a return reason, a country, a zone); first/second are the same pair. */
public final class FormField extends CountryEntry {
    public final Integer id;
    public final String label;
    /** The same id and label, typed (CountryEntry holds them as objects). */
    public final Integer first;
    public final String second;

    public FormField(Integer id, String label) {
        // super stores the pair as CountryEntry's Object fields as well; first and second here
        // hide those fields, so which one a caller reads depends on the static type it uses.
        super(id, label);
        this.id = id;
        this.label = label;
        this.first = id;
        this.second = label;
    }
}
