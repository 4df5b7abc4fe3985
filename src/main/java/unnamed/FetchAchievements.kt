/*
 * Reads and syncs achievement data through ApiProvider. fetchAchievements makes a named call and
 * keeps only the integer entries of the returned object as a map. syncAchievements sends the
 * earned achievements to an RPC. It then decodes the reply with the shared json instance into a
 * SyncResult, using defaults for any fields that are absent.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object FetchAchievements {
    /**
     * This is the same Json instance as ContentManifest. It is used to decode the sync reply body.
     */
    @JvmField
    val json: Json = ContentManifest.json

    suspend fun fetchAchievements(): Map<String, Int> {
        // The response must be a JsonObject; any other type fails the cast.
        val vu = ApiProvider.get().call("aca_achievement_metrics") as JsonObject
        val list = ArrayList<CurveStop>()
        val it = vu.entries.iterator()
        while (it.hasNext()) {
            val next = it.next()
            val key = next.key as String
            val value = next.value
            // Only entries holding an integer value are kept
            val bv = value as? JsonPrimitive
            // Objects, arrays and primitives for which intOrNull returns null are dropped. For
            // example, {"a":3,"b":[1]} keeps only a→3.
            val stop = if (bv != null) JsonValues.intOrNull(bv)?.let { met -> CurveStop(key, met) } else null
            if (stop != null) {
                list.add(stop)
            }
        }
        return MapFactory.toMap(list)
    }

    suspend fun syncAchievements(list: ArrayList<AchievementState>): SyncResult {
        // The RPC handle comes from the same client that ApiProvider hands out for
        // fetchAchievements.
        val hm = ClientExtensions.rpc(ApiProvider.get().client)
        val map = LinkedHashMap<String, JsonElement>()
        val list1 = ArrayList<JsonObject>()
        val arrayList2 = ArrayList<AchievementState>()
        // Filtering keeps the input order, and that order carries into the payload.
        for (o1 in list) {
            if (o1.earned) {
                arrayList2.add(o1)
            }
        }
        // At most 200 earned achievements are sent per sync
        for (x in ListOps.takeFirst(200, arrayList2)) {
            val map1 = LinkedHashMap<String, JsonElement>()
            map1["id"] = JsonValues.stringValue(x.achievement.id)
            map1["xp"] = JsonValues.numberValue(x.achievement.xp)
            list1.add(JsonObject(map1))
        }
        // The payload is {"p_earned":[{"id":…,"xp":…},…]}. When nothing is earned, it is an empty
        // array.
        map["p_earned"] = JsonArray(list1)
        val jm = RpcClient.call(hm, "aca_achievements_sync", JsonObject(map)) as RpcResponse
        // The body must decode as a JSON object, or decoding throws.
        val vu = json.decode(JsonObject.serializer(), jm.body) as JsonObject

        val okValue = vu["ok"]
        // A missing or non-boolean "ok" yields false.
        val ok = if (okValue != null) JsonValues.booleanOrNull(JsonValues.asPrimitive(okValue)) ?: false else false

        val newlyEarnedValue = vu["newly_earned"]
        // A missing or non-integer "newly_earned" yields 0, and "xp_awarded" below follows the
        // same rule.
        val newlyEarned = if (newlyEarnedValue != null) JsonValues.intOrNull(JsonValues.asPrimitive(newlyEarnedValue)) ?: 0 else 0

        var xpAwarded = 0
        val xpAwardedValue = vu["xp_awarded"]
        if (xpAwardedValue != null) {
            val awarded = JsonValues.intOrNull(JsonValues.asPrimitive(xpAwardedValue))
            if (awarded != null) {
                xpAwarded = awarded
            }
        }

        // This stays null when "earned" is absent, and the result then falls back to the empty
        // set.
        var earnedIds: Set<String>? = null
        val earnedValue = vu["earned"]
        if (earnedValue != null) {
            val nt = JsonValues.asArray(earnedValue)
            val ids = ArrayList<String>()
            for (element in nt.items) {
                // Each element must be an object. Elements without an "id" are skipped.
                val idValue = JsonValues.asObject(element)["id"]
                val s: String? = if (idValue != null) JsonValues.asPrimitive(idValue).content() else null
                if (s != null) {
                    ids.add(s)
                }
            }
            earnedIds = ListOps.toSet(ids)
        }
        return SyncResult(ok, newlyEarned, xpAwarded, earnedIds ?: EmptySetHolder.EMPTY)
    }
}
