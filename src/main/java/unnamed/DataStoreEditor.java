package unnamed;

import android.app.Activity;

/** The splash screen before Android 12: the launch theme is swapped for the app theme. */
public final class DataStoreEditor {
    public final Object activity;

    public DataStoreEditor(Object activity) {
        this.activity = activity;
    }

    public final void install() {
        ((Activity) activity).setTheme(cl.renmezo.app.R.style.Theme_Handawer);
    }
}
