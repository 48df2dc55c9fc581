/*
 * Stores the registration settings once and exposes some of them under several names. minLength
 * and passwordMinLength repeat minPasswordLength, agreeTitle repeats agreementTitle, and
 * agreeContent repeats informationUrl.
 */
package unnamed;

/**
 * The store's registration settings: the customer group, whether the telephone is shown and
 * required, the minimum password length, and the agreement (its title and page).
 */
public class PasswordSettings {
    public final int customerGroupId;
    public final boolean telephoneShown;
    public final boolean telephoneRequired;
    public final int minPasswordLength;
    public final int minLength;
    public final int passwordMinLength;
    public final String agreementTitle;
    public final String agreeTitle;
    public final String informationUrl;
    public final String agreeContent;

    /**
     * All fields are final and only this constructor fills them, so each alias always equals its
     * source. For example, minPasswordLength 8 makes all three length fields 8, and agreeContent
     * holds the informationUrl string.
     */
    public PasswordSettings(int customerGroupId, boolean telephoneShown, boolean telephoneRequired, int minPasswordLength, String agreementTitle, String informationUrl) {
        this.customerGroupId = customerGroupId;
        this.telephoneShown = telephoneShown;
        this.telephoneRequired = telephoneRequired;
        this.minPasswordLength = minPasswordLength;
        this.minLength = minPasswordLength;
        this.passwordMinLength = minPasswordLength;
        this.agreementTitle = agreementTitle;
        this.agreeTitle = agreementTitle;
        this.informationUrl = informationUrl;
        this.agreeContent = informationUrl;
    }
}
