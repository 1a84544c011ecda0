/*
 * Applies the justified-visit use case, then saves the visit's volume-coverage-subtype tasks as
 * justified with exceptionReport.
 */
package app.ui.visit

import com.priratra.ontap.common.log.Logger
import app.survey.task.TaskCategory
import app.visit2.VisitModel

internal suspend fun SelneDorViewModel.updateJustifiedVisitInnerCoroutine(
    visitModel: VisitModel,
    onSuccess: () -> Unit,
    exceptionReport: String
) {
    updateJustifiedVisitUseCase.applyAction(visitModel, onSuccess)
    val visitId = visitModel.visitId
    // A visit without a visitId skips the task update and is only logged; the use case above has
    // already run.
    if (visitId == null) {
        Logger.e(
            "SelneDorViewModel",
            "Couldn't update task to justified because VisitModel VisitId is null"
        )
    } else {
        updateTaskToJustifiedByVisitIdAndTaskSubType.saveTasks(
            arrayOf(visitId),
            TaskCategory.volumeCoverageSubTypes,
            exceptionReport
        )
    }
}
