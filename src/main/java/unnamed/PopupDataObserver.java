/*
 * Keeps a list popup in step with its adapter. A change re-shows the popup only while its window
 * is showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {
    public final ListPopup popup;

    public PopupDataObserver(ListPopup popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void onChanged() {
        if (this.popup.window.isShowing()) {
            this.popup.show();
        }

    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
