package unnamed;

/** The store's contact details. */
public final class ContactInfo {
    public final String store;
    public final String address;
    public final String telephone;
    public final String email;
    public final String open;
    public final String comment;
    public final boolean captcha;
    public final int informationId;
    public final int gdprLimit;

    public ContactInfo(String store, String address, String telephone, String email, String open, String comment, boolean captcha, int informationId, int gdprLimit) {
        this.store = store;
        this.address = address;
        this.telephone = telephone;
        this.email = email;
        this.open = open;
        this.comment = comment;
        this.captcha = captcha;
        this.informationId = informationId;
        this.gdprLimit = gdprLimit;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContactInfo)) {
            return false;
        }
        ContactInfo other = (ContactInfo) o;
        return CoroutineUtils.areEqual(this.store, other.store)
                && CoroutineUtils.areEqual(this.address, other.address)
                && CoroutineUtils.areEqual(this.telephone, other.telephone)
                && CoroutineUtils.areEqual(this.email, other.email)
                && CoroutineUtils.areEqual(this.open, other.open)
                && CoroutineUtils.areEqual(this.comment, other.comment)
                && this.captcha == other.captcha
                && this.informationId == other.informationId
                && this.gdprLimit == other.gdprLimit;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (store == null ? 0 : store.hashCode());
        result = result * 31 + (address == null ? 0 : address.hashCode());
        result = result * 31 + (telephone == null ? 0 : telephone.hashCode());
        result = result * 31 + (email == null ? 0 : email.hashCode());
        result = result * 31 + (open == null ? 0 : open.hashCode());
        result = result * 31 + (comment == null ? 0 : comment.hashCode());
        result = result * 31 + (captcha ? 1 : 0);
        result = result * 31 + informationId;
        result = result * 31 + gdprLimit;
        return result;
    }

    @Override
    public String toString() {
        return "ContactInfo(store=" + store + ", address=" + address + ", telephone=" + telephone + ", email=" + email + ", open=" + open + ", comment=" + comment + ", captcha=" + captcha + ", informationId=" + informationId + ", gdprLimit=" + gdprLimit + ")";
    }
}
