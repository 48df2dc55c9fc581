package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy {
    public final boolean enabled;
    public byte mode;
    public CarouselLayoutManager layoutManager;

    public CarouselStrategy(int i) {
        // The two-argument constructor passes 0 for mode 1, so only mode 1 ends up disabled.
        this.enabled = i != 0;
    }

    public CarouselStrategy(CarouselLayoutManager layoutManager, byte mode) {
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    public final int getPadding() {
        // The int constructor leaves mode 0 and layoutManager null. Any other mode needs a
        // non-null layoutManager.
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager layoutManager = this.layoutManager;
                return layoutManager.z0() ? layoutManager.n : 0;
        }
    }
}
