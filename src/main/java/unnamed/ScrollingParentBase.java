package unnamed;

/** A parent that takes part in nested scrolling. */
public interface ScrollingParentBase {
}
