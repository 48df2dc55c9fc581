/*
 * Holds a title and a list of Banner logos, both fixed at construction.
 */
package unnamed;

import java.util.List;

/** A home block: a row of brand logos. */
public final class LogosBlock {
    public final String title;
    public final List<Banner> logos;

    public LogosBlock(String title, List<Banner> logos) {
        this.title = title;
        this.logos = logos;
    }
}
