/*
 * Groups the identifiers, index, timestamp and collection status of one session into an immutable
 * value with field-by-field equals, hashCode and toString. The constructor fails fast on a null
 * session id, first session id or authentication token. equals and hashCode call methods on
 * dataCollectionStatus and the installation id directly, so both are expected to be non-null as
 * well.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs,
                       DataCollectionStatus dataCollectionStatus, String firebaseInstallationId,
                       String firebaseAuthenticationToken) {
        // getClass() on a null reference throws NullPointerException, so these three calls reject
        // null arguments before any field is assigned.
        sessionId.getClass();
        firstSessionId.getClass();
        firebaseAuthenticationToken.getClass();
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof SessionInfo)) return false;
        SessionInfo other = (SessionInfo) that;
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) return false;
        if (!Intrinsics.areEqual(this.firstSessionId, other.firstSessionId)) return false;
        if (this.sessionIndex != other.sessionIndex) return false;
        if (this.eventTimestampUs != other.eventTimestampUs) return false;
        // These two fields use their own equals, not the null-safe comparison applied to the
        // string fields around them.
        if (!this.dataCollectionStatus.equals(other.dataCollectionStatus)) return false;
        if (!this.firebaseInstallationId.equals(other.firebaseInstallationId)) return false;
        if (!Intrinsics.areEqual(this.firebaseAuthenticationToken, other.firebaseAuthenticationToken)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.sessionId.hashCode();
        // Folds firstSessionId and then sessionIndex in one statement; the int index serves as its
        // own hash.
        result = ((31 * result) + this.firstSessionId.hashCode()) * 31 + this.sessionIndex;
        // Long.hashCode XORs the upper and lower 32 bits. For example, 4294967297 (2^32 + 1)
        // hashes to 1 ^ 1 = 0.
        result = result * 31 + Long.hashCode(this.eventTimestampUs);
        result = result * 31 + this.dataCollectionStatus.hashCode();
        result = result * 31 + this.firebaseInstallationId.hashCode();
        return (result * 31 + this.firebaseAuthenticationToken.hashCode());
    }

    @Override
    public final String toString() {
        return "SessionInfo(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId +
               ", sessionIndex=" + this.sessionIndex + ", eventTimestampUs=" + this.eventTimestampUs +
               ", dataCollectionStatus=" + this.dataCollectionStatus + ", firebaseInstallationId=" +
               this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ")";
    }
}
