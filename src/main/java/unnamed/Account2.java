package unnamed;

/** The signed-in customer, under the name some screens use (see Account). */
public class Account2 extends Account {
    public Account2(String firstname, String lastname, String email, String telephone, boolean newsletter,
              boolean affiliate, boolean affiliateLevel, String customerToken) {
        super(firstname, lastname, email, telephone, newsletter, affiliate, affiliateLevel, customerToken);
    }
}
