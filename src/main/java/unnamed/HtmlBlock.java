package unnamed;

/** A home block: a piece of the store's HTML. */
public final class HtmlBlock {
    public final String html;

    public HtmlBlock(String html) {
        this.html = html;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HtmlBlock)) {
            return false;
        }
        HtmlBlock other = (HtmlBlock) o;
        return CoroutineUtils.areEqual(this.html, other.html);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (html == null ? 0 : html.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HtmlBlock(html=" + html + ")";
    }
}
