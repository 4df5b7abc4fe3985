/*
 * Value holder for two byte arrays, a clear blob and an encrypted blob. Equality, hashing and the
 * text form all compare or print the array contents rather than the array references.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends AbstractExperimentIds {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractExperimentIds) {
            AbstractExperimentIds other = (AbstractExperimentIds) o;
            // The cast assumes that any AbstractExperimentIds passed here is an ExperimentIds.
            byte[] otherClear = ((ExperimentIds) other).clearBlob;
            if (Arrays.equals(this.clearBlob, otherClear)) {
                byte[] otherEncrypted = ((ExperimentIds) other).encryptedBlob;
                if (Arrays.equals(this.encryptedBlob, otherEncrypted)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two content hashes with the multiplier 1000003, which is the same value as
        // 0xF4243. Arrays.hashCode gives 0 for a null array, so null blobs hash without error.
        int hash = (Arrays.hashCode(this.clearBlob) ^ 0xF4243) * 1000003;
        return Arrays.hashCode(this.encryptedBlob) ^ hash;
    }

    @Override
    public String toString() {
        return "ExperimentIds{clearBlob="
            + Arrays.toString(this.clearBlob)
            + ", encryptedBlob="
            + Arrays.toString(this.encryptedBlob)
            + "}";
    }
}
