package unnamed;

/** Another name of ViewOffsetBase. */
public class ViewOffsetHelper2 extends ViewOffsetBase {
    public ViewOffsetHelper2(android.view.View view) {
        super(view);
    }
}
