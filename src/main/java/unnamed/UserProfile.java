/*
 * Serializable user record with a required id and optional email and name; equality, hashing and
 * toString cover all three. The four-argument constructor builds an instance from a bit mask of
 * the fields present, turning absent optional ones into null.
 */
package unnamed;

import com.beinoptions.academy.data.model.UserProfile$Companion;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class UserProfile {
    public static final UserProfile$Companion Companion = new UserProfile$Companion();
    public final String id;
    public final String email;
    public final String name;

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof UserProfile))
            return false;
        else {
            UserProfile that = (UserProfile)other;
            if (!Intrinsics.areEqual(this.id, that.id))
                return false;
            else if (!Intrinsics.areEqual(this.email, that.email))
                return false;
            else
                return Intrinsics.areEqual(this.name, that.name);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        int nameHash = 0;
        int emailHash;
        if (this.email != null) {
            emailHash = this.email.hashCode();
        } else {
            emailHash = 0;
        }

        // Combines as (id*31 + email)*31 + name, with null counting as 0; with both optionals null
        // the result is id.hashCode()*961.
        result = (result * 31 + emailHash) * 31;
        if (this.name != null) {
            nameHash = this.name.hashCode();
        }

        return result + nameHash;
    }

    @Override
    public final String toString() {
        return "UserProfile(id=" + this.id + ", email=" + this.email + ", name=" + this.name + ")";
    }

    public UserProfile(String id, String email, String name) {
        super();
        this.id = id;
        this.email = email;
        this.name = name;
    }

    public UserProfile(int seen, String id, String email, String name) {
        // Bit value 1 marks id as present; without it throwMissingFieldException is called with
        // the mask, the required bits 1 and the serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, UserProfileSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            // Bits 2 and 4 mark email and name; a mask of 1 yields only id, and 7 keeps all three
            // arguments.
            if ((seen & 2) == 0) {
                this.email = null;
            } else {
                this.email = email;
            }

            if ((seen & 4) == 0) {
                this.name = null;
            } else {
                this.name = name;
            }

        }
    }
}
