/*
 * One class implements several single-method interfaces, and the byte kind, fixed at construction,
 * picks the behaviour where a method switches on it. Static helpers only throw exceptions with
 * concatenated messages. apply turns transport contexts that have events into TransportRecord
 * objects, and dispatchTo forwards to pause, cancel or resume callbacks. readTaskResult turns a
 * finished registration task's Bundle into a string or an IOException, and applyInsetPadding pads
 * a view by its insets; accept, apply and readTaskResult ignore kind.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import cl.renmezo.app.GdprActivity;
import cl.renmezo.app.InformationActivity;
import cl.renmezo.app.MainActivity;
import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.OrdersActivity;
import cl.renmezo.app.PaymentWebActivity;
import cl.renmezo.app.ProductActivity;
import cl.renmezo.app.ProductWebActivity;
import cl.renmezo.app.ProfileActivity;
import cl.renmezo.app.RegisterActivity;
import cl.renmezo.app.ResetPasswordActivity;
import cl.renmezo.app.ReturnFormActivity;
import cl.renmezo.app.ReturnsActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class SwitchDispatcher implements StoreFunction, ValueConsumer, ResultCallback, TaskContinuation, InsetsListener, ListenerNotification {
    /**
     * Selects the branch in dispatchTo and applyInsetPadding; values with no case take each
     * switch's default.
     */
    public final byte kind;

    public SwitchDispatcher(byte b) {
        this.kind = b;
    }

    /**
     * The token is not stored; kind becomes 1, which both switches send to their default branch.
     */
    public SwitchDispatcher(ProviderToken token) {
        this.kind = (byte) 1;
    }

    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // The leading "" forces string concatenation, so null parts print as "null": "a", null, 3
        // gives "anull3".
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwWithMessage(Object obj, Object obj2, String str) {
        // The message is str followed by obj and obj2; "no route ", "x", 2 gives "no route x2".
        throw new UnsupportedRouteException(str + obj + obj2);
    }

    public static void throwIllegalStateWithValue(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalArgumentFormatted(String str, int i, Object obj) {
        // i is appended as decimal text: "bad ", 5, "!" gives "bad 5!".
        throw new IllegalArgumentException(str + i + obj);
    }

    public static void throwIllegalStateWithMessage(Object obj, String str) {
        throw new IllegalStateException(str + obj);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwIllegalArgumentWithValue(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * Accepts only a Boolean; a non-Boolean fails the cast, and null fails the getClass check.
     */
    @Override
    public void accept(Object obj) {
        ((Boolean) obj).getClass();
        int i = MainActivity.DEFAULT_TAB;
    }

    /**
     * Expects an SQLiteDatabase and returns one TransportRecord per context row.
     */
    @Override
    public Object apply(Object obj) {
        // The join keeps only contexts referenced by at least one event, and distinct collapses a
        // context with many events into one row. Column 0 is selected but not read below.
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                TransportRecordBuilder builder = TransportRecord.builder();
                builder.setBackendName(rawQuery.getString(1));
                // The stored integer is mapped back to a priority through PriorityCodes.fromValue.
                builder.priority = PriorityCodes.fromValue(rawQuery.getInt(2));
                String string = rawQuery.getString(3);
                // Extras are stored as Base64 text with default flags; a NULL column gives null
                // extras, not an empty array.
                builder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            // Runs even when decoding or building throws, so the cursor is always closed.
            rawQuery.close();
        }
    }

    @Override
    public void dispatchTo(ListenerNotification.Listener listener, StateOwner owner) {
        // Kind 28 pauses, 27 cancels, and any other value, including 1 from the token constructor,
        // resumes.
        switch (this.kind) {
            case (byte) 28:
                listener.onPaused(owner);
                return;
            case (byte) 27:
                listener.onCanceled(owner);
                return;
            default:
                listener.onResumed(owner);
                return;
        }
    }

    @Override
    public Object readTaskResult(TaskState task) throws IOException {
        Object result;
        // The state is read under the task lock so the flags, exception and result form one
        // snapshot. The order matters: an incomplete task fails first, then cancellation. A stored
        // IOException is rethrown as is, and any other exception is wrapped unchecked.
        synchronized (task.lock) {
            if (!task.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (task.canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(task.exception)) {
                throw IOException.class.cast(task.exception);
            }
            Exception exc = task.exception;
            if (exc != null) {
                throw new WrappedRuntimeException(exc);
            }
            result = task.result;
        }
        Bundle bundle = (Bundle) result;
        // A completed task with no Bundle is reported as SERVICE_NOT_AVAILABLE.
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id wins over unregistered, so a bundle holding both returns the
        // registration_id value.
        String registrationId = bundle.getString("registration_id");
        if (registrationId != null) {
            return registrationId;
        }
        String unregistered = bundle.getString("unregistered");
        if (unregistered != null) {
            return unregistered;
        }
        String error = bundle.getString("error");
        // The error "RST" maps to INSTANCE_ID_RESET; any other error string becomes the
        // IOException message as is.
        if ("RST".equals(error)) {
            throw new IOException("INSTANCE_ID_RESET");
        }
        if (error != null) {
            throw new IOException(error);
        }
        // A bundle with none of the three keys is logged with a stack trace and reported like a
        // missing bundle.
        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Kinds 0, 9, 11, 14, 15, 19, 20 and 22 pad the bottom by the larger of the type-519 and
     * type-8 bottoms. Kinds 2, 10, 13 and the default use only the type-519 insets. Every branch
     * returns insets unchanged.
     */
    @Override
    public WindowInsetsWrapper applyInsetPadding(View view, WindowInsetsWrapper insets) {
        InsetValues systemInsets;
        int i;
        switch (this.kind) {
            case (byte) 0:
                i = GdprActivity.NO_VALUE;
                // Each getClass call throws NullPointerException on a null view or null inset
                // values, before setPadding runs.
                view.getClass();
                InsetsImpl impl = insets.impl;
                systemInsets = impl.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets = impl.getInsets(8);
                imeInsets.getClass();
                // Example: a type-519 bottom of 48 and a type-8 bottom of 700 give bottom padding
                // 700; with a type-8 bottom of 0 it stays 48.
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets.bottom));
                return insets;
            case (byte) 2:
                i = InformationActivity.DEFAULT_ID;
                view.getClass();
                systemInsets = insets.impl.getInsets(519);
                systemInsets.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                return insets;
            case (byte) 9:
                i = OrderTrackingActivity.DEFAULT_ID;
                view.getClass();
                InsetsImpl impl2 = insets.impl;
                systemInsets = impl2.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets2 = impl2.getInsets(8);
                imeInsets2.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets2.bottom));
                return insets;
            case (byte) 10:
                i = OrdersActivity.DEFAULT_ID;
                view.getClass();
                systemInsets = insets.impl.getInsets(519);
                systemInsets.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                return insets;
            case (byte) 11:
                Set set = PaymentWebActivity.ENTRIES;
                view.getClass();
                InsetsImpl impl3 = insets.impl;
                systemInsets = impl3.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets3 = impl3.getInsets(8);
                imeInsets3.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets3.bottom));
                return insets;
            case (byte) 13:
                i = ProductActivity.DEFAULT_ID;
                view.getClass();
                systemInsets = insets.impl.getInsets(519);
                systemInsets.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                return insets;
            case (byte) 14:
                i = ProductWebActivity.DEFAULT_ID;
                view.getClass();
                InsetsImpl impl4 = insets.impl;
                systemInsets = impl4.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets4 = impl4.getInsets(8);
                imeInsets4.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets4.bottom));
                return insets;
            case (byte) 15:
                i = ProfileActivity.DEFAULT_ID;
                view.getClass();
                InsetsImpl impl5 = insets.impl;
                systemInsets = impl5.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets5 = impl5.getInsets(8);
                imeInsets5.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets5.bottom));
                return insets;
            case (byte) 19:
                i = RegisterActivity.DEFAULT_ID;
                view.getClass();
                InsetsImpl impl6 = insets.impl;
                systemInsets = impl6.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets6 = impl6.getInsets(8);
                imeInsets6.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets6.bottom));
                return insets;
            case (byte) 20:
                i = ResetPasswordActivity.DEFAULT_ID;
                view.getClass();
                InsetsImpl impl7 = insets.impl;
                systemInsets = impl7.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets7 = impl7.getInsets(8);
                imeInsets7.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets7.bottom));
                return insets;
            case (byte) 22:
                i = ReturnFormActivity.DEFAULT_ID;
                view.getClass();
                InsetsImpl impl8 = insets.impl;
                systemInsets = impl8.getInsets(519);
                systemInsets.getClass();
                InsetValues imeInsets8 = impl8.getInsets(8);
                imeInsets8.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, Math.max(systemInsets.bottom, imeInsets8.bottom));
                return insets;
            default:
                i = ReturnsActivity.DEFAULT_ID;
                view.getClass();
                systemInsets = insets.impl.getInsets(519);
                systemInsets.getClass();
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                return insets;
        }
    }
}
