/*
 * Immutable value holding a token string with its expiration and creation timestamps; equality and
 * hashing use all three fields.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(final String token, final long tokenExpirationTimestamp, final long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationTokenResult) {
            final InstallationTokenResult installationTokenResult = (InstallationTokenResult)o;
            // this.token is dereferenced, so a null token throws NullPointerException here and in
            // hashCode.
            if (this.token.equals(installationTokenResult.token) && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.token.hashCode();
        final long tokenExpirationTimestamp = this.tokenExpirationTimestamp;
        final long tokenCreationTimestamp = this.tokenCreationTimestamp;
        // Each long is folded to an int by XORing its high and low halves, e.g. 0x100000002 gives
        // 1 ^ 2 = 3. The parts are then mixed with multiplier 1000003, and the seed 0xF4243 is
        // 1000003 itself.
        return (((hashCode ^ 0xF4243) * 1000003) ^ (int)(tokenExpirationTimestamp ^ tokenExpirationTimestamp >>> 32)) * 1000003 ^ (int)(tokenCreationTimestamp ^ tokenCreationTimestamp >>> 32);
    }

    @Override
    public final String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", tokenCreationTimestamp=" + this.tokenCreationTimestamp + "}";
    }
}
