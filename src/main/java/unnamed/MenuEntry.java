package unnamed;

/** An entry of a MenuModel. */
public interface MenuEntry {
}
