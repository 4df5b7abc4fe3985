/*
 * Holds one process-wide Supabase client and wraps its remote procedure calls as JSON objects.
 * ApiProvider.init must run before get or rpcClient, which fail otherwise. Api turns each call
 * into a Postgrest rpc and parses the reply's text into a JsonObject; for the lives mirror it also
 * decodes that object into Account. isRpcOk reads the ok flag of such a reply.
 */
package unnamed

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/** The one backend client; MainActivity sets it up from the backend setting. */
object ApiProvider {
    private var api: Api? = null

    fun init(url: String, key: String): Api {
        val client = createSupabaseClient(url, key) {
            // Sessions are held by MemorySessionManager, which keeps them in memory rather than on
            // disk.
            install(Auth) { sessionManager = MemorySessionManager() }
            install(Postgrest)
        }
        // A second init replaces the stored client.
        return Api(client).also { api = it }
    }

    fun get(): Api = api ?: error("the backend client is not set up")
}

/** Calls the server's functions; a reply is the JSON object the function returns. */
class Api(val client: SupabaseClient) {
    /**
     * A reply whose text is not a JSON object throws here instead of returning.
     */
    suspend fun rpc(name: String, params: JsonObject): JsonObject =
        Json.parseToJsonElement(client.postgrest.rpc(name, params).data).jsonObject

    suspend fun call(name: String, params: JsonObjectBuilder.() -> Unit = {}): JsonObject = rpc(name, buildJsonObject(params))

    /**
     * The payload must encode to an object; a LessonEvent("l1", 3) becomes
     * {"p_lesson":"l1","p_stars":3}.
     */
    suspend inline fun <reified T> sendEvent(name: String, payload: T): JsonObject =
        rpc(name, ContentManifest.json.encodeToJsonElement(payload).jsonObject)

    suspend fun sendAction(name: String): JsonObject = call(name)

    /**
     * A reply without completed_lessons decodes with an empty list, and one without profile
     * decodes with a null profile.
     */
    suspend fun fetchLivesMirror(): Account =
        ContentManifest.json.decodeFromJsonElement(Account.serializer(), call("aca_lives_mirror"))
}

fun rpcClient(): Api = ApiProvider.get()

/** True only when the reply's "ok" is the boolean true. */
fun isRpcOk(reply: Any?): Boolean = ((reply as? JsonObject)?.get("ok") as? JsonPrimitive)?.booleanOrNull == true

fun Auth.currentSession(): UserSession? = currentSessionOrNull()

val UserInfo.metadata: JsonObject? get() = userMetadata

/** The server's copy of the signed-in account. */
@Serializable
class Account(val lives: Lives, @SerialName("completed_lessons") val completed: List<String> = emptyList(), val profile: AccountProfile? = null) {
    fun completedLessons(): List<String> = completed
}

@Serializable
class Lives(val remaining: Int)
