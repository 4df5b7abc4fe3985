/*
 * Plain data types for the daily challenge and achievement features: the serializable request that
 * carries an answer, the result and stats that come back, and the outcome of an achievement sync.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A daily challenge question as the challenge screen answers it; ChallengeApi calls it a submission. */
typealias ChallengeQuestion = ChallengeItem

/**
 * ChallengeSubmission and ChallengeQuestion both name ChallengeItem, so values pass between them
 * without conversion.
 */
typealias ChallengeSubmission = ChallengeQuestion

enum class AnswerState {
    Unanswered, Correct, Wrong;

    /**
     * Both Correct and Wrong count as answered.
     */
    fun isAnswered() = this != Unanswered
}

@Serializable
class ChallengeRequest(
    @SerialName("p_challenge") val challengeId: String,
    @SerialName("p_answer") val answer: String,
    @SerialName("p_penalty") val penalty: Int,
    @SerialName("p_version") val version: Byte,
)

data class ChallengeResult(val ok: Boolean, val reason: String?, val xp: Int, val gems: Int)

data class ChallengeStats(
    val streak: Int,
    val longest: Int,
    val done: Int,
    val xp: Int,
    val weekDone: Int,
    val weekDays: Set<Int>,
    val claimed: Set<Int>,
    val solved: Set<String>,
)

class Achievement(val id: String, val xp: Int)

class AchievementState(val achievement: Achievement, val earned: Boolean)

data class SyncResult(val ok: Boolean, val newlyEarned: Int, val xpAwarded: Int, val earned: Set<String>)
