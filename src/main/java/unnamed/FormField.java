package unnamed;

/** An id and its label (return reason, country, zone). */
public final class FormField {
    public final Integer id;
    public final String label;

    public FormField(Integer id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FormField)) {
            return false;
        }
        FormField other = (FormField) o;
        return CoroutineUtils.areEqual(this.id, other.id)
                && CoroutineUtils.areEqual(this.label, other.label);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (id == null ? 0 : id.hashCode());
        result = result * 31 + (label == null ? 0 : label.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FormField(id=" + id + ", label=" + label + ")";
    }
}
