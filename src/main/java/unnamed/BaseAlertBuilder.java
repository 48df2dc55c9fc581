/*
 * Builds a StyledAlertDialog in two stages: setters record choices in an AlertParams, then
 * create() copies them onto a new themed dialog. show() always creates a fresh dialog, so calling
 * it twice shows two dialogs.
 */
package unnamed;

import android.content.Context;

/** Collects an alert dialog's params and builds the dialog from them. */
public abstract class BaseAlertBuilder {
    /**
     * Typed as Object but always an AlertParams, set in the constructor; getAlertParams casts it
     * back.
     */
    public final Object params;
    public final int themeResId;

    public BaseAlertBuilder(Context context, int themeResId) {
        this.params = new AlertParams(context);
        this.themeResId = themeResId;
    }

    public final AlertParams getAlertParams() {
        return (AlertParams) params;
    }

    public final void setMessage(CharSequence message) {
        getAlertParams().message = message;
    }

    public final void setCancelable(boolean cancelable) {
        getAlertParams().cancelable = cancelable;
    }

    public StyledAlertDialog create() {
        AlertParams p = getAlertParams();
        StyledAlertDialog dialog = new StyledAlertDialog(p.context, themeResId);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.positiveText != null) {
            dialog.setButton(StyledAlertDialog.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            dialog.setButton(StyledAlertDialog.BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        }
        dialog.setCancelable(p.cancelable);
        // A touch outside the dialog cancels it only when the dialog is cancelable.
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // A null dismiss listener is passed through as is, which clears any earlier one.
        dialog.setOnDismissListener(p.onDismissListener);
        return dialog;
    }

    public final StyledAlertDialog show() {
        StyledAlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
