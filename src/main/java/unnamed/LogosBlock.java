package unnamed;

import java.util.List;

/** A home block: a row of brand logos. */
public final class LogosBlock {
    public final String title;
    public final List<Banner> logos;

    public LogosBlock(String title, List<Banner> logos) {
        this.title = title;
        this.logos = logos;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LogosBlock)) {
            return false;
        }
        LogosBlock other = (LogosBlock) o;
        return CoroutineUtils.areEqual(this.title, other.title)
                && CoroutineUtils.areEqual(this.logos, other.logos);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + (logos == null ? 0 : logos.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "LogosBlock(title=" + title + ", logos=" + logos + ")";
    }
}
