/*
 * Three unrelated helpers share this class. The instance hooks are empty by default, so each
 * window controller overrides only what its API band supports. The static parcel helpers write a
 * header with a placeholder length and patch it afterwards, so beginHeader and finishHeader must
 * be paired around the value's bytes. fetchJson turns one GET into a CheckoutResult and always
 * closes the connection.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Base of the window controllers (one per API band): light status bars (setChecked) and light
 * navigation bars (setSelectable), and of the font callbacks. Also holds the JSON GET helper of
 * the catalog calls.
 */
public abstract class AppUtils {
    public void setChecked(boolean enabled) {
    }

    public void setSelectable(boolean enabled) {
    }

    /** Font callbacks (FontCallbackAdapter): the letter spacing changed, or the typeface loaded. */
    public void setSpacing(int spacing) {
    }

    public void setTypefaceStyle(android.graphics.Typeface typeface, boolean sync) {
    }

    /**
     * All four final setters forward to setChecked, so each one changes only the light status bars
     * and never reaches setSelectable.
     */
    public final void setLightStatusBars(boolean enabled) {
        setChecked(enabled);
    }

    public final void setLightAppearance(boolean enabled) {
        setChecked(enabled);
    }

    public final void setLightSystemBars(boolean enabled) {
        setChecked(enabled);
    }

    public final void setEnabled(boolean enabled) {
        setChecked(enabled);
    }

    /** Safe parcel writing (Play services' format): an object's header, its length filled in at the end. */
    public static int beginHeader(android.os.Parcel parcel, int header) {
        // The top 16 bits are all set in place of a size, so the real length follows in the next
        // int. The 0 written after it is that length's placeholder, and the returned position is
        // where the value's bytes begin.
        parcel.writeInt(-65536 | header);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeIntHeader(android.os.Parcel parcel, int id, int size) {
        // size goes in the high 16 bits and id in the low 16. For example, id 3 with size 4 gives
        // 0x00040003, so both must fit in 16 bits or they overlap.
        parcel.writeInt(size << 16 | id);
    }

    public static void writeParcelable(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags) {
        // A null value writes no header at all, so the field is simply absent from the parcel.
        if (value != null) {
            int start = beginHeader(parcel, id);
            value.writeToParcel(parcel, flags);
            finishHeader(parcel, start);
        }
    }

    public static void finishHeader(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder written by beginHeader. For example, start 8 and end 20
        // write 12 there, and then the position returns to 20 so later writes append.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** The messaging library's own preferences. */
    public static android.content.SharedPreferences getMessagingPrefs(android.content.Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /** Closes the error stream (if any) and releases the connection. */
    public static void closeErrorStream(HttpURLConnection connection) {
        try {
            InputStream errorStream = connection.getErrorStream();
            if (errorStream != null) {
                errorStream.close();
            }
        } catch (Exception ignored) {
        }
        // Failures while closing the error stream are ignored, so disconnect always runs.
        connection.disconnect();
    }

    /**
     * GETs the built URL as JSON. Only HTTP 200 with a JSON object goes to the parser; otherwise the
     * server's non-blank "error" text, else the connection message.
     */
    public static CheckoutResult fetchJson(Uri.Builder builder, ProductSource parser) {
        String fallback = "No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.";
        try {
            HttpURLConnection connection = LifecycleScope.openConnection(builder.build().toString(), "GET");
            connection.setRequestProperty("Accept", "application/json");
            try {
                CountryEntry response = LifecycleScope.readResponse(connection);
                JSONObject json;
                try {
                    json = new JSONObject((String) response.body);
                } catch (Exception e) {
                    json = null;
                }
                // Any code other than 200, or a body that is not a JSON object, takes the error
                // path. For example, 404 with {"error":"Out of stock"} yields that text, and 500
                // with an HTML page yields the fallback.
                if (((Integer) response.code).intValue() == 200 && json != null) {
                    return new CheckoutSuccess(parser.apply(json), false);
                }
                // optString gives an empty value for a missing key, which isBlank rejects, so the
                // fallback is used.
                String error = json != null ? json.optString("error") : null;
                return new ErrorResult(error != null && !StringUtils.isBlank(error) ? error : fallback);
            } finally {
                closeErrorStream(connection);
            }
        } catch (Exception e) {
            return new ErrorResult(fallback);
        }
    }
}
