/*
 * Holds an owner and a kind, plus either a counter or an emoji helper depending on which
 * constructor ran. The hover, click, position and offset methods do nothing here.
 */
package unnamed;

import android.widget.TextView;

/** A helper owned by a view, a controller or a menu popup; a text view's keeps its emoji support. */
public class ChildCounter {
    public final Object owner;
    public final byte kind;
    public Object emojiHelper;
    /** A counter's value (an AtomicInteger). */
    public Object value;

    public ChildCounter(int count) {
        this(null, (byte) 0);
        // The count constructor has no owner and keeps its count in an AtomicInteger.
        value = new java.util.concurrent.atomic.AtomicInteger(count);
    }

    public ChildCounter(TextView view) {
        this(view, (byte) 0);
        // The text view becomes the owner and gets its own EmojiInputHelper.
        emojiHelper = new EmojiInputHelper(view);
    }

    public ChildCounter(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void setPosition(int position) {
    }

    public void setOffset(int offset) {
    }

    public void onItemHover(MenuModel menu, MenuEntry entry) {
    }

    public void onMenuItemClick(MenuModel menu, android.view.MenuItem item) {
    }
}
