package unnamed;

/** A single-level menu that follows its anchor's layout while shown. */
public class StandardMenu extends CascadingMenu {
}
