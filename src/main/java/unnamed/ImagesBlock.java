package unnamed;

import java.util.List;

/** A home block: image banners. */
public final class ImagesBlock {
    public final List<Banner> banners;

    public ImagesBlock(List<Banner> banners) {
        this.banners = banners;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImagesBlock)) {
            return false;
        }
        ImagesBlock other = (ImagesBlock) o;
        return CoroutineUtils.areEqual(this.banners, other.banners);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (banners == null ? 0 : banners.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ImagesBlock(banners=" + banners + ")";
    }
}
