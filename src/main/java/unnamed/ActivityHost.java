/*
 * Abstracts a host that can start activities for a result and expose its Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);

    Activity getActivity();
}
