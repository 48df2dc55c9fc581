/*
 * Adds nothing to CustomerProfile. Its constructor forwards all eight customer fields, including
 * the customer token, unchanged.
 */
package unnamed;

/** The signed-in customer as account.php?action=me gives it (see Account). */
public final class ProfileForm extends CustomerProfile {
    public ProfileForm(String firstname, String lastname, String email, String telephone, boolean newsletter,
                       boolean affiliate, boolean affiliateLevel, String customerToken) {
        super(firstname, lastname, email, telephone, newsletter, affiliate, affiliateLevel, customerToken);
    }
}
