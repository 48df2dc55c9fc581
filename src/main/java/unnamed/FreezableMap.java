/*
 * A LinkedHashMap of strings, so entries iterate in insertion order, that rejects put with
 * UnsupportedOperationException once freeze has been called, and keeps a public copy of its size
 * after each put.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map being built: put while open, frozen before it is handed on; size counts its entries. */
public final class FreezableMap extends LinkedHashMap<String, String> {
    public static final Map EMPTY = Collections.emptyMap();
    public boolean immutable;
    public int size;
    private boolean frozen;

    public FreezableMap(int capacity) {
        super(capacity);
    }

    @Override
    public String put(String key, String value) {
        if (frozen) {
            throw new UnsupportedOperationException();
        }
        String previous = super.put(key, value);
        // size is refreshed after each put, so replacing a key leaves it unchanged: putting key a
        // twice gives 1.
        size = super.size();
        return previous;
    }

    public final FreezableMap freeze() {
        // freeze returns this, so it can end a building chain; nothing sets frozen back to false.
        frozen = true;
        return this;
    }
}
