package unnamed;

import org.json.JSONObject;

/** The string under key (empty when absent); the first argument is the field read before it. */
public class StringUtils2 {
    public static String optFallback(Object previous, JSONObject json, String key) {
        return json.optString(key);
    }

    public static String nextOptString(Object previous, JSONObject json, String key) {
        return json.optString(key);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
