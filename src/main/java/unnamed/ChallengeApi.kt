/*
 * Wraps four backend calls for challenges: finishing one, claiming a milestone reward, reading
 * stats and recording practice. Each method looks up the client through ApiProvider.get() at call
 * time, then goes through sendEvent, call or a postgrest rpc. Replies are read key by key, and a
 * missing or wrongly typed primitive falls back to false, null, 0 or an empty set instead of
 * failing.
 */
package unnamed

import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object ChallengeApi {
    @JvmField
    val dispatcher: Json = ContentManifest.json

    suspend fun completeChallenge(
        submission: ChallengeSubmission,
        state: AnswerState,
    ): ChallengeResult {
        val backend = ApiProvider.get()
        // Wrong sends 3 as the third argument, while Correct and Unanswered both send 0; the byte 2 is
        // the same for every state.
        val params = ChallengeRequest(
            submission.id,
            submission.answer,
            when (state) {
                AnswerState.Correct -> 0
                AnswerState.Wrong -> 3
                AnswerState.Unanswered -> 0
            },
            2.toByte(),
        )
        // A missing or non-boolean ok gives false, so a reply without ok counts as failed; for
        // example {"xp_awarded": 10} yields ok=false, xp=10, gems=0, reason=null.
        val res: JsonObject = backend.sendEvent("aca_complete_challenge", params)
        return ChallengeResult(
            ok = res["ok"]?.jsonPrimitive?.booleanOrNull ?: false,
            reason = res["reason"]?.jsonPrimitive?.content,
            xp = res["xp_awarded"]?.jsonPrimitive?.intOrNull ?: 0,
            gems = res["gems_awarded"]?.jsonPrimitive?.intOrNull ?: 0,
        )
    }

    suspend fun claimMilestoneReward(day: Int): ChallengeResult {
        val data: PostgrestResult = ApiProvider.get().client.postgrest.rpc(
            "aca_challenge_reward_claim",
            buildJsonObject { put("p_milestone", day) },
        )
        // The reply arrives as raw text in data.data and is parsed with the shared Json settings;
        // malformed text throws here.
        val res = dispatcher.decodeFromString(JsonObject.serializer(), data.data)
        // Same result type as completeChallenge, but this reply names its rewards xp and gems, not
        // xp_awarded and gems_awarded.
        return ChallengeResult(
            ok = res["ok"]?.jsonPrimitive?.booleanOrNull ?: false,
            reason = res["reason"]?.jsonPrimitive?.content,
            xp = res["xp"]?.jsonPrimitive?.intOrNull ?: 0,
            gems = res["gems"]?.jsonPrimitive?.intOrNull ?: 0,
        )
    }

    suspend fun loadStats(): ChallengeStats {
        val data: JsonObject = ApiProvider.get().call("aca_challenge_stats")
        // week_days and claimed keep only integer entries and collapse repeats, so [1, 1, "a", 3]
        // becomes {1, 3}.
        return ChallengeStats(
            streak = data["streak"]?.jsonPrimitive?.intOrNull ?: 0,
            longest = data["longest"]?.jsonPrimitive?.intOrNull ?: 0,
            done = data["done"]?.jsonPrimitive?.intOrNull ?: 0,
            xp = data["xp"]?.jsonPrimitive?.intOrNull ?: 0,
            weekDone = data["week_done"]?.jsonPrimitive?.intOrNull ?: 0,
            weekDays = data["week_days"]?.jsonArray
                ?.mapNotNull { it.jsonPrimitive.intOrNull }?.toSet() ?: emptySet(),
            claimed = data["claimed"]?.jsonArray
                ?.mapNotNull { it.jsonPrimitive.intOrNull }?.toSet() ?: emptySet(),
            // Empty names are skipped.
            solved = data["solved"]?.jsonArray?.mapNotNull {
                val n = it.jsonPrimitive.content
                if (n.isNotEmpty()) n else null
            }?.toSet() ?: emptySet(),
        )
    }

    suspend fun recordPractice(name: String, correct: Boolean) {
        // The rpc reply is not read, so nothing comes back to the caller.
        ApiProvider.get().client.postgrest.rpc(
            "aca_challenge_practice_record",
            buildJsonObject {
                put("p_challenge", name)
                put("p_correct", correct)
            },
        )
    }
}
