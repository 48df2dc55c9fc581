/*
 * A plain ListView that records at construction whether it may take focus from its anchor; the
 * flag is final and cannot change later.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** The list of a popup; hijackFocus lets it take the focus from its anchor. */
public class DropDownList extends ListView {
    public final boolean hijackFocus;

    public DropDownList(Context context, boolean hijackFocus) {
        super(context);
        this.hijackFocus = hijackFocus;
    }
}
