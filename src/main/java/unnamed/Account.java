/*
 * An immutable record; every field is set once in the constructor. The duplicate fields mirror
 * each other so screens reading different names see the same values: firstName copies firstname,
 * phone copies telephone, settingEnabled copies newsletter, extraItemVisible copies affiliate, and
 * badgeVisible copies affiliateLevel.
 */
package unnamed;

/**
 * The signed-in customer (account.php?action=me). The screens read it under several names:
 * Customer, CustomerProfile and ProfileForm are this same record.
 */
public class Account {
    public final String firstname;
    public final String lastname;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String telephone;
    public final String phone;
    /** "firstname lastname", the greeting's name. */
    public final String name;
    /** The e-mail and telephone shown under the greeting. */
    public final String details;
    public final boolean newsletter;
    public final boolean settingEnabled;
    public final boolean affiliate;
    public final boolean extraItemVisible;
    public final boolean affiliateLevel;
    public final boolean badgeVisible;
    public final String customerToken;
    /** The account holds no postal address or tax id; forms prefilled from it leave them empty. */
    public final String address = "";
    public final String taxId = "";

    public Account(String firstname, String lastname, String email, String telephone, boolean newsletter,
                   boolean affiliate, boolean affiliateLevel, String customerToken) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.firstName = firstname;
        this.lastName = lastname;
        this.email = email;
        this.telephone = telephone;
        this.phone = telephone;
        // Trimmed so that a missing part leaves no stray space: firstname "A" with an empty
        // lastname gives "A".
        this.name = (firstname + " " + lastname).trim();
        // An empty telephone leaves only the e-mail; otherwise the two are on separate lines.
        // telephone must not be null, since isEmpty is called on it.
        this.details = telephone.isEmpty() ? email : email + "\n" + telephone;
        this.newsletter = newsletter;
        this.settingEnabled = newsletter;
        this.affiliate = affiliate;
        this.extraItemVisible = affiliate;
        this.affiliateLevel = affiliateLevel;
        this.badgeVisible = affiliateLevel;
        this.customerToken = customerToken;
    }

    @Override
    public String toString() {
        // Only the name and e-mail are printed; the token and telephone are left out.
        return "Account(name=" + name + ", email=" + email + ")";
    }
}
