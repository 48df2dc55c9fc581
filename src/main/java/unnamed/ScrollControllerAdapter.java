/*
 * ChildCounter subclass that forwards position and offset updates to static ScrollController
 * handlers, passing along the controller it was built with.
 */
package unnamed;

public class ScrollControllerAdapter extends ChildCounter {
    public final ScrollController host;

    public ScrollControllerAdapter(ScrollController scrollController) {
        super(scrollController, (byte) 7);
        this.host = scrollController;
    }

    @Override // unnamed.ChildCounter
    public final void setPosition(int i) {
        ScrollController.handlePosition(this.host, i);
    }

    @Override // unnamed.ChildCounter
    public final void setOffset(int i) {
        ScrollController.handleOffset(this.host, i);
    }
}
