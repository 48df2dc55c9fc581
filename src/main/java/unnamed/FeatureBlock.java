package unnamed;

/** A home block: an image with a title, a text and a call to action. */
public final class FeatureBlock {
    public final String imageUrl;
    public final String title;
    public final String text;
    public final String ctaLabel;
    public final String ctaTarget;

    public FeatureBlock(String imageUrl, String title, String text, String ctaLabel, String ctaTarget) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
        this.ctaLabel = ctaLabel;
        this.ctaTarget = ctaTarget;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FeatureBlock)) {
            return false;
        }
        FeatureBlock other = (FeatureBlock) o;
        return CoroutineUtils.areEqual(this.imageUrl, other.imageUrl)
                && CoroutineUtils.areEqual(this.title, other.title)
                && CoroutineUtils.areEqual(this.text, other.text)
                && CoroutineUtils.areEqual(this.ctaLabel, other.ctaLabel)
                && CoroutineUtils.areEqual(this.ctaTarget, other.ctaTarget);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (text == null ? 0 : text.hashCode());
        result = result * 31 + (ctaLabel == null ? 0 : ctaLabel.hashCode());
        result = result * 31 + (ctaTarget == null ? 0 : ctaTarget.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FeatureBlock(imageUrl=" + imageUrl + ", title=" + title + ", text=" + text + ", ctaLabel=" + ctaLabel + ", ctaTarget=" + ctaTarget + ")";
    }
}
