/*
 * Builds a Handler with asynchronous messages for a given looper, and at class load wraps one for
 * the main looper in a LooperDispatcher. On API 28 and later it calls Handler.createAsync
 * reflectively. Earlier releases reflect the three-argument constructor with the async flag set,
 * or fall back to a plain Handler when that constructor is absent. Other reflective failures
 * escape unchecked through sneakyThrow, and the static initializer turns any failure into an
 * ErrorWrapper so loading the class does not fail.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainHandler {
    public static final Handler createMainHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Object[] args = new Object[1];
                args[0] = looper;
                Object invoke = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, args);
                // getClass throws NullPointerException if createAsync returned null, before the
                // cast.
                invoke.getClass();
                return (Handler) invoke;
            }
            Handler handler;
            try {
                Constructor constructor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                Object[] args = new Object[3];
                args[0] = looper;
                // args[1], the Callback, stays null; true asks for asynchronous messages.
                args[2] = true;
                handler = (Handler) constructor.newInstance(args);
            } catch (NoSuchMethodException unused) {
                handler = new Handler(looper);
            }
            return handler;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds the main-looper dispatcher once; a failure is wrapped instead of thrown.
    static {
        Object obj;
        try {
            obj = new LooperDispatcher(createMainHandler(Looper.getMainLooper()), false);
        } catch (Throwable th) {
            obj = new ErrorWrapper(th);
        }
        // The instanceof test yields null when construction failed and the dispatcher otherwise.
        LooperDispatcher dispatcher = (LooperDispatcher) (obj instanceof ErrorWrapper ? null : obj);
    }

    private static volatile Choreographer choreographer;

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so a checked cause passes without a
        // throws clause. The RuntimeException return type lets callers write throw sneakyThrow(th)
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
