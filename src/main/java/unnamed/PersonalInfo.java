/*
 * Passes the six registration settings unchanged to PasswordSettings and adds no state.
 * PasswordPolicy extends it in turn.
 */
package unnamed;

/** The registration settings, under the name the account screens keep them by. */
public class PersonalInfo extends PasswordSettings {
    public PersonalInfo(int customerGroupId, boolean telephoneShown, boolean telephoneRequired, int minPasswordLength, String agreementTitle, String informationUrl) {
        super(customerGroupId, telephoneShown, telephoneRequired, minPasswordLength, agreementTitle, informationUrl);
    }
}
