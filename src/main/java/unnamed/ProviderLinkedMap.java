/*
 * A doubly linked chain of entries with a count, searched from head by key.
 */
package unnamed;

/** Saved-state providers by key, linked in the order they were registered. */
public final class ProviderLinkedMap {
    public SavedStateEntry head;
    public SavedStateEntry tail;
    public int count;

    /**
     * Walks the next links from head; the first entry with an equal key wins, and null comes back
     * when none matches or the chain is empty.
     */
    public SavedStateEntry findEntry(String key) {
        for (SavedStateEntry entry = head; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
