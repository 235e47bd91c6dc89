/*
 * Immutable value holding one installation record: its id, registration status, two tokens, the
 * token lifetime and creation time in seconds, and an error string. equals compares every field
 * and treats two null strings as equal. hashCode mixes the same fields, so entries that are equal
 * under equals hash equally.
 */
package installations;

import androidx.activity.result.d_2;

import com.google.firebase.installations.local.PersistedInstallation;

public final class PersistedInstallationEntry
{
    public static final int DEFAULT_VALUE;
    public final String installationId;
    public final PersistedInstallation.RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    static {
        DEFAULT_VALUE = 0;
        final com.google.firebase.installations.local.PersistedInstallationEntry.Builder builder = com.google.firebase.installations.local.PersistedInstallationEntry.builder();
        builder.setTokenCreationEpochInSecs(0L);
        builder.setRegistrationStatus(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION);
        builder.setExpiresInSecs(0L);
        builder.build();
    }

    /**
     * Stores every argument as given, without validation; registrationStatus must be non-null
     * because equals and hashCode call methods on it, while the four strings may be null.
     */
    public PersistedInstallationEntry(final String installationId, final PersistedInstallation.RegistrationStatus registrationStatus, final String authToken, final String refreshToken, final long expiresInSecs, final long tokenCreationEpochInSecs, final String fisError) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedInstallationEntry) {
            final PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry)o;
            final String installationId = this.installationId;
            // Null-safe id check: null matches only null, and otherwise String.equals decides.
            if ((installationId == null) ? (persistedInstallationEntry.installationId == null) : installationId.equals(persistedInstallationEntry.installationId)) {
                final PersistedInstallation.RegistrationStatus registrationStatus = persistedInstallationEntry.registrationStatus;
                final PersistedInstallation.RegistrationStatus registrationStatus2 = this.registrationStatus;
                // Status is compared with this entry's equals, so a null status on this side
                // throws NullPointerException instead of returning false.
                if (!registrationStatus2.equals(registrationStatus)) {
                    return false;
                }
                final String authToken = persistedInstallationEntry.authToken;
                final String authToken2 = this.authToken;
                // Any token mismatch breaks out of this block to the return false that follows it,
                // skipping the remaining comparisons.
                Label_0219: {
                    if (authToken2 == null) {
                        if (authToken != null) {
                            break Label_0219;
                        }
                    }
                    else if (!authToken2.equals(authToken)) {
                        break Label_0219;
                    }
                    final String refreshToken = persistedInstallationEntry.refreshToken;
                    final String refreshToken2 = this.refreshToken;
                    if (refreshToken2 == null) {
                        if (refreshToken != null) {
                            break Label_0219;
                        }
                    }
                    else if (!refreshToken2.equals(refreshToken)) {
                        break Label_0219;
                    }
                    // Both times must match exactly as longs; for example, an expiresInSecs of
                    // 3600 against 3599 makes the entries unequal even when the tokens are
                    // identical.
                    if (this.expiresInSecs == persistedInstallationEntry.expiresInSecs && this.tokenCreationEpochInSecs == persistedInstallationEntry.tokenCreationEpochInSecs) {
                        final String fisError = persistedInstallationEntry.fisError;
                        final String fisError2 = this.fisError;
                        if (fisError2 == null) {
                            if (fisError != null) {
                                return false;
                            }
                        }
                        else if (!fisError2.equals(fisError)) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }
        // Reached when o is not a PersistedInstallationEntry, null included, or when the ids
        // differ.
        return false;
    }

    public final String toString() {
        // The id is printed under the label firebaseInstallationId, and both tokens appear in full
        // in the output.
        final StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.installationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        return d_2.s(sb, this.fisError, "}");
    }

    /**
     * A null string contributes 0, which matches equals treating null as equal to null.
     */
    public final int hashCode() {
        final String installationId = this.installationId;
        int hashCode;
        if (installationId == null) {
            hashCode = 0;
        }
        else {
            hashCode = installationId.hashCode();
        }
        final int hashCode2 = this.registrationStatus.hashCode();
        final String authToken = this.authToken;
        int hashCode3;
        if (authToken == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = authToken.hashCode();
        }
        final String refreshToken = this.refreshToken;
        int hashCode4;
        if (refreshToken == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = refreshToken.hashCode();
        }
        final long expiresInSecs = this.expiresInSecs;
        final long tokenCreationEpochInSecs = this.tokenCreationEpochInSecs;
        final String fisError = this.fisError;
        int hashCode5;
        if (fisError != null) {
            hashCode5 = fisError.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        // Starts from 1000003 (0xF4243) XORed with the id hash, then for each later field
        // multiplies by 1000003 and XORs in that field's hash; int overflow wraps silently. Each
        // long is folded to an int by XORing its high and low halves: 3600 stays 3600, while -1
        // becomes 0xFFFFFFFF00000000 and casts to 0.
        return ((((((hashCode ^ 0xF4243) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3) * 1000003 ^ hashCode4) * 1000003 ^ (int)(expiresInSecs ^ expiresInSecs >>> 32)) * 1000003 ^ (int)(tokenCreationEpochInSecs ^ tokenCreationEpochInSecs >>> 32)) * 1000003 ^ hashCode5;
    }
}
