/*
 * A live view of a Matcher's groups: index 0 is the whole match, so a pattern with two groups
 * gives size 3, and get reflects the matcher's latest match.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

/** The groups of a match, by index. */
public final class GroupList extends AbstractList {
    public final Matcher matcher;

    public GroupList(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public Object get(int index) {
        return matcher.group(index);
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
