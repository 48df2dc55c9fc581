/*
 * A string-to-string SimpleArrayMap that refreshes size, the key hashes and modCount after every
 * put or removeAt. An iterator reading these fields therefore sees the map's current shape and can
 * tell that it changed.
 */
package unnamed;

/** A push message's data entries, as they are collected. */
public final class ArrayMap extends SimpleArrayMap {
    /** What its iterator (MapIterator) reads: the entry count, the keys' hashes and the number of changes. */
    public int size;
    public int[] hashes = new int[0];
    public int modCount;

    public ArrayMap(int capacity) {
        super(capacity);
    }

    @Override
    public String put(String key, String value) {
        String old = super.put(key, value);
        changed();
        return old;
    }

    @Override
    public String removeAt(int index) {
        String old = super.removeAt(index);
        changed();
        return old;
    }

    private void changed() {
        size = size();
        hashes = new int[size];
        for (int i = 0; i < size; i++) {
            // A null key hashes to 0; for example, keys "a" and null give hashes {97, 0}.
            hashes[i] = keyAt(i) == null ? 0 : keyAt(i).hashCode();
        }
        modCount++;
    }

    public void checkForComodification() {
        if (size != size()) {
            throw new java.util.ConcurrentModificationException();
        }
    }
}
