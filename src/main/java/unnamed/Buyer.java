/*
 * Holds a buyer's first name, last name, email and telephone as immutable strings. Value equality,
 * hashing and the printed form are built from those four fields. The constructor also copies the
 * two names into firstName and lastName.
 */
package unnamed;

public final class Buyer {
    public final String firstname;

    public final String lastname;

    public final String email;

    public final String telephone;

    /** The names as the checkout form reads them. */
    public final String firstName;

    public final String lastName;

    public Buyer(String firstname, String lastname, String email, String telephone) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.email = email;
        this.telephone = telephone;
        this.firstName = firstname;
        this.lastName = lastname;
    }

    /**
     * Compares only the four constructor fields by content. Because it calls equals on this
     * buyer's own fields, all four must be non-null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Buyer) && this.firstname.equals(((Buyer) other).firstname) && this.lastname.equals(((Buyer) other).lastname) && this.email.equals(((Buyer) other).email) && this.telephone.equals(((Buyer) other).telephone);
    }

    /**
     * Chains the four fields in declaration order with multiplier 31 through ObjectHelpers,
     * matching the fields equals compares. Each field must be non-null here too.
     */
    @Override
    public final int hashCode() {
        int firstnameHash = this.firstname.hashCode() * 31;
        int lastnameHash = ObjectHelpers.hashStringStep(this.lastname, firstnameHash, 31);
        int emailHash = ObjectHelpers.hashStringStep(this.email, lastnameHash, 31);
        return this.telephone.hashCode() + emailHash;
    }

    @Override
    public final String toString() {
        String firstname = this.firstname;
        String lastname = this.lastname;
        String email = this.email;
        String telephone = this.telephone;
        StringBuilder sb = new StringBuilder("Buyer(firstname=");
        sb.append(firstname);
        sb.append(", lastname=");
        sb.append(lastname);
        sb.append(", email=");
        sb.append(email);
        sb.append(", telephone=");
        sb.append(telephone);
        sb.append(")");
        return sb.toString();
    }
}
