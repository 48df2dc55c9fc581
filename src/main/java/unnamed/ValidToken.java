/*
 * Token state holding a token string, with equality and hash code based on that string alone.
 */
package unnamed;

public final class ValidToken implements TokenState {
    public final String token;

    public ValidToken(String str) {
        this.token = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ValidToken) {
                // token must be non-null, since equals and hashCode call methods on it.
                return this.token.equals(((ValidToken) obj).token);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Valid(token=", this.token, ")");
    }
}
