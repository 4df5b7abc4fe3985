package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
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

        var failure: Throwable? = null
        if (!isCorrectAnswer) {
            // Failures here are ignored; a cancellation is passed on.
            runCatching { ChallengeApi.recordPractice(question.id, answerResult == AnswerState.Correct) }.passCancellation()
        } else {
            // A failed completion leaves the pending result null and becomes the error. The manifest
            // reload runs either way.
            val completion = runCatching { ChallengeApi.completeChallenge(question, answerResult) }.passCancellation()
            failure = completion.exceptionOrNull()
            pendingFlow.value = completion.getOrNull()
            owner.reloadManifest()
        }
        // Keeps the previous stats when loading fails
        resultFlow.value = runCatching { ChallengeApi.loadStats() }.passCancellation().getOrDefault(resultFlow.value)
        loadingFlow.value = false
        // The error is the failed completion's, else cleared.
        errorFlow.value = failure
    }
}

/** A failed call's cancellation is thrown on; any other failure stays in the result. */
private fun <T> Result<T>.passCancellation(): Result<T> = onFailure { if (it is CancellationException) throw it }
