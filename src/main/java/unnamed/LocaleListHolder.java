/*
 * Wraps a LocaleList so that equality, hashing and toString all delegate to it, so holders of
 * equal lists compare and hash alike.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {

    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        LocaleList other = ((LocaleListHolder) obj).localeList;
        return localeList.equals(other);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
