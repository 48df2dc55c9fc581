package unnamed;

import java.io.Closeable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONObject;

/** Coroutine start and the small runtime checks that the Java code calls. */
public class CoroutineUtils {
    /**
     * Starts block in scope. A null context means the scope's own; the mask is the Kotlin default
     * mask of launch (start is always DEFAULT).
     */
    public static LoadJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return new LoadJob(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void throwMissingView(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isSame(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean isTrue(Object value, Object expected) {
        return areEqual(value, expected);
    }

    /** Rethrows the failure a resumed coroutine was handed. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Closes closeable after cause, keeping a close failure as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause != null) {
                cause.addSuppressed(closeError);
            }
        }
    }

    public static Set setOf(Object[] values) {
        return new LinkedHashSet(Arrays.asList(values));
    }

    /** The order-tracking answer: the order, its history, items and returns. */
    public static OrderTracking parseResult(JSONObject json) {
        JSONObject order = json.optJSONObject("order");
        if (order == null) {
            order = json;
        }
        java.util.ArrayList history = new java.util.ArrayList();
        JSONArray historyJson = json.optJSONArray("history");
        if (historyJson != null) {
            for (int i = 0; i < historyJson.length(); i++) {
                JSONObject entry = historyJson.optJSONObject(i);
                if (entry != null) {
                    history.add(new OrderHistoryEntry(entry.optString("status"), entry.optString("date_added"), entry.optString("comment")));
                }
            }
        }
        java.util.ArrayList items = new java.util.ArrayList();
        JSONArray itemsJson = json.optJSONArray("products");
        if (itemsJson != null) {
            for (int i = 0; i < itemsJson.length(); i++) {
                JSONObject item = itemsJson.optJSONObject(i);
                if (item != null) {
                    items.add(new ReturnOption(item.optInt("product_id"), item.optString("name"), item.optString("model"), item.optInt("quantity"), item.optString("total"), item.optString("image"), null, null));
                }
            }
        }
        java.util.ArrayList returns = new java.util.ArrayList();
        JSONArray returnsJson = json.optJSONArray("returns");
        if (returnsJson != null) {
            for (int i = 0; i < returnsJson.length(); i++) {
                JSONObject item = returnsJson.optJSONObject(i);
                if (item != null) {
                    returns.add(new ReturnOption(item.optInt("product_id"), item.optString("product"), item.optString("model"), item.optInt("quantity"), null, null, item.optString("reason"), item.optString("status")));
                }
            }
        }
        return new OrderTracking(order.optInt("order_id"), order.optString("date_added"), order.optString("status"),
                order.optString("total"), order.optString("currency_code"), order.optString("shipping_method"),
                order.optString("tracking"), items, returns, history);
    }
}
