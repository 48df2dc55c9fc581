package unnamed;

/** The title and information page of a terms agreement. */
public final class AgreementInfo {
    public final String title;
    public final int informationId;

    public AgreementInfo(String title, int informationId) {
        this.title = title;
        this.informationId = informationId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AgreementInfo)) {
            return false;
        }
        AgreementInfo other = (AgreementInfo) o;
        return CoroutineUtils.areEqual(this.title, other.title)
                && this.informationId == other.informationId;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + informationId;
        return result;
    }

    @Override
    public String toString() {
        return "AgreementInfo(title=" + title + ", informationId=" + informationId + ")";
    }
}
