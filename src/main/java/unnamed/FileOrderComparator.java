/*
 * Compares either Files or JSONObjects depending on kind, ascending in both cases; the objects
 * must match the kind or the casts throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Kind 2: store methods (JSON objects) by their "sort_order". Kind 4: files oldest first (by last
 * modification).
 */
public class FileOrderComparator implements Comparator {
    public final byte kind;

    public FileOrderComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 4) {
            return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
        }
        // Any kind but 4 compares as JSON; a missing or non-numeric sort_order counts as 0 through
        // optInt.
        return Integer.compare(((JSONObject) first).optInt("sort_order"), ((JSONObject) second).optInt("sort_order"));
    }
}
