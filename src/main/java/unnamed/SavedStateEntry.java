/*
 * A doubly linked node: key and value are fixed, and next and previous are set by whatever links
 * it into a chain.
 */
package unnamed;

/** One saved-state provider of a ProviderLinkedMap, with its neighbours. */
public final class SavedStateEntry {
    public final String key;
    public final Object value;
    public SavedStateEntry next;
    public SavedStateEntry previous;

    public SavedStateEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
