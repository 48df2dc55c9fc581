/*
 * An immutable pair: an agreement's title and the numeric id of the page that holds its text.
 */
package unnamed;

/** The title and information page of a terms agreement. */
public final class AgreementInfo {
    public final String title;
    public final int informationId;

    public AgreementInfo(String title, int informationId) {
        this.title = title;
        this.informationId = informationId;
    }
}
