/*
 * Represents a fixed version: CURRENT holds code 131594 and prints as "2.2.10". Equality, hashing
 * and ordering all use versionCode alone, so any two instances compare equal.
 */
package unnamed;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int versionCode;

    public Version() {
        versionCode = 131594;
    }

    @Override
    public String toString() {
        return "2.2.10";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Version version;
            if (other instanceof Version) {
                version = (Version) other;
            } else {
                version = null;
            }

            if (version == null) {
                return false;
            } else {
                return this.versionCode == version.versionCode;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }

    @Override
    public int compareTo(Object other) {
        Version version = (Version) other;
        // Ordering is by subtraction of codes. A non-Version argument throws ClassCastException.
        return this.versionCode - version.versionCode;
    }
}
