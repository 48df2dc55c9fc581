/*
 * One editor-action listener shared by four screens. kind picks the screen, and activity is cast
 * to that screen's type, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.RegisterActivity;

/**
 * The keyboard's action key on a screen's last field: 0 logs in, 1 searches the catalog, 2 looks
 * the order up, 3 registers.
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final Object activity;
    public final byte kind;

    public SearchEditorListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // actionId and event are not inspected, so any editor action triggers; every branch
        // returns true, which marks the action as handled.
        switch (kind) {
            case 0:
                ((AccountActivity) activity).attemptLogin();
                return true;
            case 1: {
                CatalogActivity catalog = (CatalogActivity) activity;
                CharSequence text = view.getText();
                // The query is trimmed, so "  shoes " searches for shoes, and a blank query shows
                // browsing instead.
                String query = text == null ? "" : text.toString().trim();
                if (query.isEmpty()) {
                    catalog.showBrowse();
                } else {
                    catalog.applyFilter(new ProductFilter(null, null, query, null, null, 251));
                }
                return true;
            }
            case 2:
                ((OrderTrackingActivity) activity).submitSearch();
                return true;
            // Any kind outside 0 to 2 registers.
            default:
                ((RegisterActivity) activity).submit();
                return true;
        }
    }
}
