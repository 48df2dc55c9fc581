/*
 * Adds no state to PersonalInfo. Its constructor passes all six registration settings up the chain
 * to PasswordSettings unchanged, so it only gives them another type.
 */
package unnamed;

/** The registration settings as account.php?action=register gives them. */
public final class PasswordPolicy extends PersonalInfo {
    public PasswordPolicy(int customerGroupId, boolean telephoneShown, boolean telephoneRequired, int minPasswordLength, String agreementTitle, String informationUrl) {
        super(customerGroupId, telephoneShown, telephoneRequired, minPasswordLength, agreementTitle, informationUrl);
    }
}
