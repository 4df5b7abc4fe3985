// Stand-in: Android's Credential Manager with the Google ID provider (androidx.credentials, googleid): the account picker is
// the account the user types; the credential it hands back carries a Google ID token for that account.
package unnamed

import android.os.Bundle
import java.util.Base64

object SignInService {
    const val ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
    const val ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
    const val TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

    /** The credential for the typed account: an unsigned JWT with the request's audience and nonce. */
    fun getCredential(option: Bundle, account: String): Bundle {
        require(account.contains('@')) { "no account chosen" }
        val audience = option.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID")
        val nonce = option.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE")
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val claims = """{"iss":"https://accounts.google.com","aud":"$audience","sub":"${account.lowercase()}","email":"$account","nonce":"$nonce"}"""
        return Bundle().apply {
            putString(ID, account)
            putString(ID_TOKEN, "$header.${enc.encodeToString(claims.toByteArray())}.")
        }
    }
}
