/*
 * A click handler made for each recent lookup. It holds that lookup's two values and, when
 * clicked, fills the tracking form's inputs and starts the search.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.R;

/** A recent lookup's chip: its order and e-mail go back into the form and are looked up again. */
public final class RecentChipClickListener implements View.OnClickListener {
    public final OrderTrackingActivity activity;
    public final String order;
    public final String email;

    public RecentChipClickListener(OrderTrackingActivity activity, String order, String email) {
        this.activity = activity;
        this.order = order;
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        ((TextView) activity.findViewById(R.id.order_input)).setText(order);
        ((TextView) activity.findViewById(R.id.email_input)).setText(email);
        // Called only after both inputs are set, so the search begins with this chip's values
        // already in the form.
        activity.submitSearch();
    }
}
