/*
 * Immutable value holding one flag that says whether the client is outdated, with equality,
 * hashing and text derived from that flag alone.
 */
package app.core3;

public final class ClientState {
    public final boolean isOutdated;

    public ClientState(boolean isOutdated) {
        this.isOutdated = isOutdated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientState)) {
            return false;
        }
        return this.isOutdated == ((ClientState) obj).isOutdated;
    }

    @Override
    public final int hashCode() {
        // These are the values Boolean.hashCode gives: 1231 for true and 1237 for false, so equal
        // states hash equally.
        return this.isOutdated ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ClientState(isOutdated=" + this.isOutdated + ")";
    }
}
