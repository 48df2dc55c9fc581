/*
 * Wraps an android LocaleList in a LocaleListHolder. Equality goes through the holder, while the
 * hash and text come from the inner LocaleList. The class also builds lists from comma-separated
 * language tags, and the shared EMPTY instance holds a list with no locales.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY;
    public final LocaleListHolder localeList;

    static {
        Locale[] locales = new Locale[0];
        LocaleList list = new LocaleList(locales);
        EMPTY = new LocaleListCompat(new LocaleListHolder(list));
    }

    public LocaleListCompat(LocaleListHolder localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            LocaleListHolder otherList = ((LocaleListCompat) other).localeList;
            if (this.localeList.equals(otherList)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.localeList.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.localeList.localeList.toString();
    }

    public static LocaleListCompat forLanguageTags(String languageTags) {
        // A null or empty string returns the shared EMPTY instance rather than a new object.
        if (languageTags != null && !languageTags.isEmpty()) {
            // The limit of -1 keeps trailing empty entries, and tags are not trimmed before
            // Locale.forLanguageTag parses them. The LocaleList constructor throws
            // IllegalArgumentException when locales repeat, so an input such as "en,en" fails.
            String[] tags = languageTags.split(",", -1);
            int length = tags.length;
            Locale[] locales = new Locale[length];
            for (int i = 0; i < length; i++) {
                String tag = tags[i];
                int flags = LocaleCompatHelper.flags;
                locales[i] = Locale.forLanguageTag(tag);
            }
            LocaleList list = new LocaleList(locales);
            return new LocaleListCompat(new LocaleListHolder(list));
        }
        return EMPTY;
    }
}
