package unnamed;

/** A home banner or logo: its image, its label and where a tap leads. */
public final class Banner {
    public final String imageUrl;
    public final String label;
    public final String link;

    public Banner(String imageUrl, String label, String link) {
        this.imageUrl = imageUrl;
        this.label = label;
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Banner)) {
            return false;
        }
        Banner other = (Banner) o;
        return CoroutineUtils.areEqual(this.imageUrl, other.imageUrl)
                && CoroutineUtils.areEqual(this.label, other.label)
                && CoroutineUtils.areEqual(this.link, other.link);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = result * 31 + (label == null ? 0 : label.hashCode());
        result = result * 31 + (link == null ? 0 : link.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Banner(imageUrl=" + imageUrl + ", label=" + label + ", link=" + link + ")";
    }
}
