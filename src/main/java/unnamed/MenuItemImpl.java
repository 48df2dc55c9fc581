/*
 * The title is fixed at construction. visible starts true and is read by MenuBuilder.refreshItems.
 */
package unnamed;

/** One item of a MenuBuilder. */
public class MenuItemImpl {
    public final CharSequence title;
    public boolean visible = true;

    public MenuItemImpl(CharSequence title) {
        this.title = title;
    }
}
