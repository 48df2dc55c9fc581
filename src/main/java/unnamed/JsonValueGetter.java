/*
 * apply casts its key to String and calls optJSONObject, which gives null when the key is absent
 * as well.
 */
package unnamed;

import org.json.JSONObject;

/** key -> the JSON object under that key of json (null when it is not an object). */
public class JsonValueGetter implements ProductSource {
    public final JSONObject json;
    public final byte kind;

    public JsonValueGetter(JSONObject json, byte kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return json.optJSONObject((String) key);
    }
}
