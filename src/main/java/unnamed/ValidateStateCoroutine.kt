package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ValidateStateCoroutine(
    private val isCorrectAnswer: Boolean,
    private val owner: ProgressViewModel,
    private val answerFlow: MutableState<SessionStore>,
    private val question: ChallengeQuestion,
    private val answerResult: AnswerState,
    private val pendingFlow: MutableState<ChallengeResult?>,
    private val resultFlow: MutableState<ChallengeStats?>,
    private val loadingFlow: MutableState<Boolean>,
    private val errorFlow: MutableState<Throwable?>
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
        // A signed-out user makes no network calls, and the spinner and error are cleared.
        if (!answerFlow.value.isSignedIn) {
            loadingFlow.value = false
            errorFlow.value = null
            return
        }

        if (!isCorrectAnswer) {
            // Failures here are ignored.
            runCatching { ChallengeApi.recordPractice(question.id, answerResult == AnswerState.Correct) }
        } else {
            // A failed completion leaves the pending result null. The manifest reload runs either
            // way.
            pendingFlow.value = runCatching { ChallengeApi.completeChallenge(question, answerResult) }.getOrNull()
            owner.reloadManifest()
        }
        // Keeps the previous stats when loading fails
        resultFlow.value = runCatching { ChallengeApi.loadStats() }.getOrDefault(resultFlow.value)
        loadingFlow.value = false
        // The error is cleared on every path.
        errorFlow.value = null
    }
}
