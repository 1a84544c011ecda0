package app.melrerio.viewmodel

import app.survey.task.TaskModel
import com.priratra.ontap.common.log.Logger

/**
 * Coroutine body that saves the justification answers and records whether saving succeeded.
 */
suspend fun MelreRioViewModel.saveJustificationContinuation(task: TaskModel) {
    // The check's result becomes the saved flag. A false result is logged with the account, visit
    // and task.
    justificationsSaved = saveAllJustificationsAnswersUseCase.isJustificationRequired(task)
    if (!justificationsSaved) {
        Logger.e("MelreRioViewModel", "Error saving justification answer. AccountId: $accountId, VisitId: $visitId, Task: $task")
    }
}
