// Stand-in: supabase-kt's postgrest rpc and auth calls under the renamed names the project's files use.
package unnamed

import androidx.compose.foundation.clickable
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.SignOutScope
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.serialization.json.JsonObject

/** A function's reply; its text is `a` or `body`. */
typealias jm4 = PostgrestResult
typealias RpcResponse = PostgrestResult

val PostgrestResult.a: String get() = data
val PostgrestResult.body: String get() = data

object ac {
    fun F(client: SupabaseClient): Postgrest = client.postgrest

    // Compose effects and clickable under the same renamed holder (AppUtils).

    /** rememberCoroutineScope's remembered value (the caller keeps it in its own slot, so no second remember here). */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic fun y(c: UiComposer): kotlinx.coroutines.CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, ComposerDelegate.real(c))

    /** LaunchedEffect(key) running the block's suspend body. */
    @JvmStatic fun i(block: b42, c: UiComposer, key: Any?) = withReal(c) {
        androidx.compose.runtime.LaunchedEffect(key) { (block as SuspendBlock).run(this) }
    }

    /** DisposableEffect(key): the effect returns the DisposableEffectResult. */
    @JvmStatic fun d(key: Any?, effect: q32, c: UiComposer) = withReal(c) {
        androidx.compose.runtime.DisposableEffect(key) { effect.b(this) as androidx.compose.runtime.DisposableEffectResult }
    }

    /** currentCompositeKeyHash. */
    @JvmStatic fun E(c: UiComposer): Int = withReal(c) { androidx.compose.runtime.currentCompositeKeyHash }

    /** clickable(enabled, onClickLabel, onClick) with its default mask: bit 0 enabled (default true), bit 1 the label. */
    @JvmStatic
    fun w(m: androidx.compose.ui.Modifier, enabled: Boolean, label: String?, onClick: n32, mask: Int): nw3 =
        m.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else label) { onClick.m() }.ref()
}

object hm4 {
    suspend fun j(postgrest: Postgrest, function: String, params: JsonObject): PostgrestResult = postgrest.rpc(function, params)
}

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
