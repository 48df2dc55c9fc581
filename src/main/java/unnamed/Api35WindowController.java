/*
 * Reuses Api30WindowController's light-bar behaviour unchanged, under its own type for API 35 and
 * up.
 */
package unnamed;

import android.view.Window;

/** Light system bars on API 35+, where the bars are always drawn edge to edge. */
public final class Api35WindowController extends Api30WindowController {
    public Api35WindowController(Window window) {
        super(window);
    }
}
