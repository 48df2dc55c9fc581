/*
 * Holds title, description and href as final fields set once; nulls are accepted.
 */
package unnamed;

/** An information page. */
public final class InformationPage {
    public final String title;
    public final String description;
    public final String href;

    public InformationPage(String title, String description, String href) {
        this.title = title;
        this.description = description;
        this.href = href;
    }
}
