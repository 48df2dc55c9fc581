/*
 * An immutable record of three strings set once by the constructor, with no logic of its own.
 */
package unnamed;

/** A home banner or logo: its image, its label and where a tap leads. */
public final class Banner {
    public final String imageUrl;
    public final String label;
    public final String link;

    public Banner(String imageUrl, String label, String link) {
        this.imageUrl = imageUrl;
        this.label = label;
        this.link = link;
    }
}
