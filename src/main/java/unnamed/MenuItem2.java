package unnamed;

/** An information page. */
public final class MenuItem2 {
    public final String title;
    public final String description;
    public final String href;

    public MenuItem2(String title, String description, String href) {
        this.title = title;
        this.description = description;
        this.href = href;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MenuItem2)) {
            return false;
        }
        MenuItem2 other = (MenuItem2) o;
        return CoroutineUtils.areEqual(this.title, other.title)
                && CoroutineUtils.areEqual(this.description, other.description)
                && CoroutineUtils.areEqual(this.href, other.href);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (href == null ? 0 : href.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MenuItem2(title=" + title + ", description=" + description + ", href=" + href + ")";
    }
}
