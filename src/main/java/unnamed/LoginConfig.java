/*
 * Holds an email, a password and a JSON data payload, with value-based equality over all three
 * fields.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

@Serializable2
public final class LoginConfig extends ConfigBase {
    public static final ConfigCompanion Companion = new ConfigCompanion();
    public String email;
    public String password;
    public JsonObject data;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginConfig)) {
            return false;
        }
        LoginConfig loginConfig = (LoginConfig) obj;
        return Objects2.equal(this.email, loginConfig.email) && Objects2.equal(this.password, loginConfig.password) && Objects2.equal(this.data, loginConfig.data);
    }

    @Override
    public final int hashCode() {
        // Calls email.hashCode() directly, so email must be non-null. A null data payload
        // contributes 0.
        int f = HashUtil.mixHash(this.email.hashCode() * 31, 31, this.password);
        JsonObject dataPayload = this.data;
        return f + (dataPayload == null ? 0 : dataPayload.hashCode());
    }

    @Override
    public final String toString() {
        return "Config(email=" + this.email + ", password=" + this.password + ", data=" + this.data + ")";
    }

    /**
     * Passes both arguments to ConfigBase unchanged; the fields start unset.
     */
    public LoginConfig(int i, String s) {
        super(i, s);
    }
}
