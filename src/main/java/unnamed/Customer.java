/*
 * Adds no fields or behaviour: every constructor argument goes unchanged to Account, so a Customer
 * can stand wherever an Account is expected.
 */
package unnamed;

/** The signed-in customer, under the name some screens use (see Account). */
public class Customer extends Account {
    public Customer(String firstname, String lastname, String email, String telephone, boolean newsletter,
              boolean affiliate, boolean affiliateLevel, String customerToken) {
        super(firstname, lastname, email, telephone, newsletter, affiliate, affiliateLevel, customerToken);
    }
}
