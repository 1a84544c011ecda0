/*
 * Saves the justification answer against visitId on ioDispatcher, and does nothing when the answer
 * is null.
 */
package app.ui.visit

import kotlinx.coroutines.withContext

suspend fun SelneDorViewModel.saveJustificationAnswerCoroutine(
    justificationAnswer: String?
) = withContext(ioDispatcher) {
    if (justificationAnswer != null) {
        saveSelneDorAnswerUseCase.saveAnswer(visitId, justificationAnswer)
    }
}
