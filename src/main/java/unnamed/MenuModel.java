package unnamed;

/** A menu, as a hover listener is told of it. */
public interface MenuModel {
}
