// Stand-in: supabase-kt's postgrest rpc and auth calls under the renamed names the project's files use.
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject

/** A function's reply; its text is `body`. */
typealias RpcResponse = PostgrestResult

val PostgrestResult.body: String get() = data

object ClientExtensions {
    fun rpc(client: SupabaseClient): Postgrest = client.postgrest
}

object RpcClient {
    suspend fun call(postgrest: Postgrest, function: String, params: JsonObject): Any = postgrest.rpc(function, params)
}

typealias LocalStore = Auth
typealias ClearScope = SignOutScope

object StoreLookup {
    fun forSource(client: SupabaseClient): Any = client.auth
}

/** Ends the session; LOCAL only forgets it on this device. */
suspend fun Auth.clear(scope: SignOutScope) = signOut(scope)
