/*
 * Holds one mutable background reference, which is null until assigned.
 */
package unnamed;

/** A view drawn over a shaped background. */
public class ShapedView {
    public ShapeBackground shapeBackground;
}
