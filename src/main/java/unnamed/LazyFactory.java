/*
 * Each get builds a new object for its kind; keeping just one is left to the caller, such as a
 * LazyValue.
 */
package unnamed;

import cl.renmezo.app.MainActivity;

/**
 * MainActivity's lazy values: 0 the home panel's view builder, 1 the main thread's handler, 2 the
 * app's preferences ("handawer").
 */
public final class LazyFactory implements ValueProvider {
    public final MainActivity activity;
    public final byte kind;

    public LazyFactory(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new WebViewHost(activity);
            case 1:
                return new android.os.Handler(android.os.Looper.getMainLooper());
            default:
                // Any kind other than 0 or 1 lands here; mode 0 is Context.MODE_PRIVATE.
                return activity.getSharedPreferences("handawer", 0);
        }
    }
}
