package unnamed;

/** A launcher of a registered activity-result request. */
public abstract class vl {
    public abstract void launch2(Object input);

    public final void launch(Object input) {
        launch2(input);
    }
}
