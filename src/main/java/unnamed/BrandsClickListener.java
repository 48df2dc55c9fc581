/*
 * Closes the brand directory screen when its back button is clicked.
 */
package unnamed;

import android.view.View;

import cl.renmezo.app.BrandsActivity;

/** The brand directory's back button. */
public final class BrandsClickListener implements View.OnClickListener {
    public final BrandsActivity activity;
    public final byte kind;

    public BrandsClickListener(BrandsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind is not consulted here, so every click finishes the activity.
        activity.finish();
    }
}
