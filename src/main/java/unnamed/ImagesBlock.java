/*
 * Holds the list of banners it was given, without copying it.
 */
package unnamed;

import java.util.List;

/** A home block: image banners. */
public final class ImagesBlock {
    public final List<Banner> banners;

    public ImagesBlock(List<Banner> banners) {
        this.banners = banners;
    }
}
