/*
 * Adds no behaviour; both arguments go straight to JsonValueGetter.
 */
package unnamed;

import org.json.JSONObject;

/** Another name of JsonValueGetter. */
public final class ItemFilter extends JsonValueGetter {
    public ItemFilter(JSONObject json, byte kind) {
        super(json, kind);
    }
}
