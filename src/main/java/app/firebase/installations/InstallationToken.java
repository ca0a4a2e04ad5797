/*
 * Immutable value holding an installation token with its expiration and creation timestamps,
 * compared, hashed and printed by all three fields.
 */
package app.firebase.installations;

import strings.MathUtils;

public final class InstallationToken {
    public final long creationTimestamp;
    public final long expirationTimestamp;
    public final String token;

    public InstallationToken(String token, long expirationTimestamp, long creationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationToken) {
            InstallationToken installationToken = (InstallationToken) obj;
            // token must be non-null: equals and hashCode both dereference it.
            if (this.token.equals(installationToken.token) && this.expirationTimestamp == installationToken.expirationTimestamp && this.creationTimestamp == installationToken.creationTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.token.hashCode();
        long expiration = this.expirationTimestamp;
        long creation = this.creationTimestamp;
        // Each long is folded to an int by XORing its high and low 32 bits, e.g. 0x100000002 gives
        // 1 ^ 2 = 3, then mixed in with the multiplier 1000003 after the token's hash.
        return ((((hashCode ^ 1000003) * 1000003) ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003) ^ ((int) (creation ^ (creation >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        // MathUtils.appendWithSuffix receives the creation timestamp and the closing brace to
        // finish the string.
        return MathUtils.appendWithSuffix(this.creationTimestamp, "}", sb);
    }
}
