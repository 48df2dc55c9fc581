package unnamed;

import cl.renmezo.app.R;

/** The attributes of Material's alert dialog style (insets bottom, end, start, top; tint). */
public final class StyleableIds {
    public static final int[] ALERT_DIALOG = R.styleable.MaterialAlertDialog;
}
