/*
 * Wraps kotlinx.coroutines builders so Java code can start coroutines, await them and switch
 * contexts. It also adds Kotlin's small runtime checks and the order-tracking parser. The suspend
 * helpers take the continuation as an Object and pass it on, so their results must be handled as
 * suspend results.
 */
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
import kotlinx.coroutines.Deferred;

import org.json.JSONObject;

/** Coroutine start and the small runtime checks that the Java code calls. */
public class CoroutineUtils {
    /**
     * Starts block in scope. A null context means the scope's own; the mask is the Kotlin default
     * mask of launch (start is always DEFAULT).
     */
    public static LoadJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context becomes EmptyCoroutineContext, which adds nothing to the scope's own
        // context; the mask argument is not read.
        return new LoadJob(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }

    /** Starts block in scope, its result to be awaited. */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Object block) {
        // Unlike launch, this passes the context on as given, and block must be a Function2.
        return BuildersKt.async(scope, context, CoroutineStart.DEFAULT, (Function2) block);
    }

    /** Awaits task's result (a suspend call: it may return COROUTINE_SUSPENDED). */
    public static Object await(Deferred task, Object continuation) {
        return task.await((kotlin.coroutines.Continuation) continuation);
    }

    /** Runs block in context and gives its result (a suspend call: it may return COROUTINE_SUSPENDED). */
    public static Object withContext(CoroutineContext context, Object block, Object continuation) {
        return BuildersKt.withContext(context, (Function2) block, (kotlin.coroutines.Continuation) continuation);
    }

    public static void throwUninitialized(String propertyName) {
        // Every uninitialized-property variant below ends here, so they all throw the same
        // IllegalStateException naming the property.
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
        // Equality is null-safe: two nulls are equal, and null never equals a non-null value.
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
        // A null closeable is ignored.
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
        // Keeps the array's order and drops repeats.
        return new LinkedHashSet(Arrays.asList(values));
    }

    /** The order-tracking answer: the order, its status history and its products. */
    public static OrderTracking parseResult(JSONObject json) {
        java.util.ArrayList history = new java.util.ArrayList();
        // Each history entry becomes an OrderHistoryEntry of status, date and comment.
        for (JSONObject entry : ParcelWriter.toObjectList(json.optJSONArray("history"))) {
            history.add(new OrderHistoryEntry(entry.optString("status"), entry.optString("date"), entry.optString("comment")));
        }
        java.util.ArrayList products = new java.util.ArrayList();
        for (JSONObject product : ParcelWriter.toObjectList(json.optJSONArray("products"))) {
            // Each product becomes a ReturnOption, and a missing total counts as 0.
            products.add(new ReturnOption(product.optInt("product_id"), product.optString("name"), product.optString("model"),
                    product.optInt("quantity"), product.optDouble("total", 0), ParcelWriter.optNonBlankString(product, "image")));
        }
        // The order total also defaults to 0, and the carrier and tracking code go through
        // optNonBlankString.
        return new OrderTracking(json.optInt("order_id"), json.optString("date_added"), json.optString("status"),
                json.optDouble("total", 0), json.optString("currency_code"), ParcelWriter.optNonBlankString(json, "carrier"),
                ParcelWriter.optNonBlankString(json, "tracking_code"), history, products);
    }

    /** Checks that from..to is a range within size elements. */
    public static void checkRange(int from, int to, int size) {
        // With size 4, from 2 and to 5 throws IndexOutOfBoundsException, and from 3 and to 1
        // throws IllegalArgumentException. From 2 and to 2 passes as an empty range.
        if (from < 0 || to > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to + ", size: " + size);
        }
        if (from > to) {
            throw new IllegalArgumentException("fromIndex: " + from + " > toIndex: " + to);
        }
    }
}
