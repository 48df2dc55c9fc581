/*
 * Two plain fields: showsText false and text null until set.
 */
package unnamed;

/** A label drawn in place of a view's own text when showsText is set. */
public class LabelDrawable {
    public boolean showsText;
    public CharSequence text;
}
