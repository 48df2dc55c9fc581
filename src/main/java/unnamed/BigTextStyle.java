/*
 * Holds only the expanded text, in the public field mBigText.
 */
package unnamed;

/** A notification whose body is shown in full when expanded. */
public final class BigTextStyle {
    public CharSequence mBigText;
}
