/*
 * Immutable data of one home block; ctaTarget is the link a tap opens, and a blank one makes
 * HeroClickListener ignore the tap.
 */
package unnamed;

/** A home block: an image with a title, a text and a call to action. */
public final class FeatureBlock {
    public final String imageUrl;
    public final String title;
    public final String text;
    public final String ctaLabel;
    public final String ctaTarget;

    public FeatureBlock(String imageUrl, String title, String text, String ctaLabel, String ctaTarget) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.text = text;
        this.ctaLabel = ctaLabel;
        this.ctaTarget = ctaTarget;
    }
}
