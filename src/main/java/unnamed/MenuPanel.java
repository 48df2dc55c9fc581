package unnamed;

import android.view.LayoutInflater;

/** A panel that lists a menu's items. */
public class MenuPanel {
    public final MenuBuilder menu;
    public final LayoutInflater inflater;

    public MenuPanel(MenuBuilder menu, LayoutInflater inflater) {
        this.menu = menu;
        this.inflater = inflater;
    }
}
