/*
 * Four public names all point to one WeakHashMap, so an entry keyed by a view goes once nothing
 * else references that view.
 */
package unnamed;

import java.util.WeakHashMap;

/** Per-view state kept beside the views (read by the screens while they set their insets). */
public class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap tags = viewMap;
    public static final WeakHashMap sViewPropertyAnimatorMap = viewMap;
    public static final WeakHashMap views = viewMap;
}
