package unnamed;

/** The store's registration settings. */
public final class PasswordPolicy {
    public final int customerGroupId;
    public final boolean telephoneShown;
    public final boolean telephoneRequired;
    public final int minPasswordLength;
    public final String agreementTitle;
    public final String informationUrl;

    public PasswordPolicy(int customerGroupId, boolean telephoneShown, boolean telephoneRequired, int minPasswordLength, String agreementTitle, String informationUrl) {
        this.customerGroupId = customerGroupId;
        this.telephoneShown = telephoneShown;
        this.telephoneRequired = telephoneRequired;
        this.minPasswordLength = minPasswordLength;
        this.agreementTitle = agreementTitle;
        this.informationUrl = informationUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PasswordPolicy)) {
            return false;
        }
        PasswordPolicy other = (PasswordPolicy) o;
        return this.customerGroupId == other.customerGroupId
                && this.telephoneShown == other.telephoneShown
                && this.telephoneRequired == other.telephoneRequired
                && this.minPasswordLength == other.minPasswordLength
                && CoroutineUtils.areEqual(this.agreementTitle, other.agreementTitle)
                && CoroutineUtils.areEqual(this.informationUrl, other.informationUrl);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + customerGroupId;
        result = result * 31 + (telephoneShown ? 1 : 0);
        result = result * 31 + (telephoneRequired ? 1 : 0);
        result = result * 31 + minPasswordLength;
        result = result * 31 + (agreementTitle == null ? 0 : agreementTitle.hashCode());
        result = result * 31 + (informationUrl == null ? 0 : informationUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PasswordPolicy(customerGroupId=" + customerGroupId + ", telephoneShown=" + telephoneShown + ", telephoneRequired=" + telephoneRequired + ", minPasswordLength=" + minPasswordLength + ", agreementTitle=" + agreementTitle + ", informationUrl=" + informationUrl + ")";
    }
}
