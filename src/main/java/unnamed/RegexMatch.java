/*
 * Keeps a Matcher together with the input it ran on.
 */
package unnamed;

import java.util.regex.Matcher;

/** A regex match and its groups (group 0 is the whole match). */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }

    /**
     * Builds a new GroupList over the matcher on every call.
     */
    public final GroupList getGroups() {
        return new GroupList(matcher);
    }
}
