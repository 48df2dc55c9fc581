/*
 * A TextView that carries its own LabelDrawable, a fresh empty one per view.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A text view whose text may come from its label. */
public class LabeledView extends TextView {
    public LabelDrawable labelDrawable = new LabelDrawable();

    public LabeledView(Context context) {
        super(context);
    }
}
