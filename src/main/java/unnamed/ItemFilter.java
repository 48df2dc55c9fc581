package unnamed;

import org.json.JSONObject;

/** Another name of JsonValueGetter: key -> the JSON object under that key of json (null when it is not an object). */
public final class ItemFilter implements ProductSource {
    public final JSONObject json;
    public final byte kind;

    public ItemFilter(JSONObject json, byte kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return json.optJSONObject((String) key);
    }
}
