/*
 * Holds the shop and account data that server calls return, and the loaders that fetch it. Each
 * loader calls a named server procedure through Api and decodes the returned JSON with
 * ContentManifest.json into one of the serializable classes here.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The aliases name ProgressState and Api by their role in the shop code and add no type of their
 * own.
 */
typealias AccountState = ProgressState
typealias SessionContext = Api

data class ShopState(
    val gems: Int,
    val livesCurrent: Int,
    val livesMax: Int,
    val freezesAvailable: Int,
    val owned: Set<String>,
    val equipped: String?,
    val hintTokens: Int,
    val xpBoostUntil: String?,
    val currentStreak: Int,
    val longestStreak: Int,
)

/** What the account may use beyond the free plan; only the server grants more. */
@Serializable
data class Entitlement(val plan: String, val premium: Boolean) {
    companion object {
        /**
         * The fallback entitlement, free plan without premium, which the shop tests expect for a
         * new account.
         */
        val DEFAULT = Entitlement("free", false)
    }
}

object EntitlementLoader {
    /**
     * Nothing here catches errors, so a failed call, or a body that does not match Entitlement,
     * throws to the caller.
     */
    suspend fun load(api: Api): Entitlement? =
        ContentManifest.json.decodeFromJsonElement(Entitlement.serializer(), api.call("aca_entitlement"))
}

object RemoteChecks {
    /** Asks the server to delete the signed-in account; true when it did. */
    suspend fun verify(api: Api): Boolean = isRpcOk(runCatching { api.call("aca_delete_account") }.getOrNull())
}

@Serializable
class RemoteTopics(val topics: List<String>) {
    companion object {
        suspend fun load(session: SessionContext): RemoteTopics =
            ContentManifest.json.decodeFromJsonElement(serializer(), session.call("aca_topics"))
    }
}

@Serializable
class InboxMessage(val id: String, val title: String, val body: String)

@Serializable
class IncomingMessages(val messages: List<InboxMessage>) {
    companion object {
        /**
         * accountId goes out as p_account; a null id is sent as JSON null.
         */
        suspend fun fetch(session: SessionContext, accountId: String?): IncomingMessages =
            ContentManifest.json.decodeFromJsonElement(serializer(), session.call("aca_inbox") { put("p_account", accountId) })
    }
}

class PurchaseRequest(val id: String)
