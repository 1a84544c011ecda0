/*
 * Sorts a batch of visit states into two id lists: visits whose can-be-reopened flag should be set
 * and visits where it should be cleared. For each visit, process loads the subtask statuses from
 * the local survey data source. From them it derives two signals, a justification executed today
 * and an available volume-coverage subtask, and weighs them against the visit status. isToday
 * serves only the justification check.
 */
package app.visit.repository

import app.processing.BatchProcessor
import app.survey.datasource.SurveyQuestionDataSource
import app.survey.task.TaskCategory
import app.survey.task.TaskStatus
import elvero.ListOfVisitIdsToUpdateCanBeReopened
import com.priratra.ontap.common.log.Logger
import status.VisitState
import status.VisitStatus
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar

// Consts
private const val TAG_CLS = "GetCanReopenedUseCaseImpl"

class GetCanReopenedRepository(
    private val taskLocalDataSource: SurveyQuestionDataSource,
) : BatchProcessor {

    override suspend fun process(visitStates: List<VisitState>): ListOfVisitIdsToUpdateCanBeReopened {
        val listOfVisitsToUpdateReOpenFlagToTrue = mutableListOf<String>()
        val listOfVisitsToUpdateReOpenFlagToFalse = mutableListOf<String>()

        // The map result is discarded and only the list side effects matter. A visit with a null
        // visitId is skipped, so it lands in neither list.
        visitStates.map { visitState ->
            val visitId = visitState.visitId ?: return@map null
            val listOfSubStatus = taskLocalDataSource.getSubTaskStatus(visitId)

            // A justified subtask only counts if its executedDate parses as an ISO local date-time
            // falling on today's date.
            val isVisitJustified = listOfSubStatus.any {
                it.taskStatus == TaskStatus.JUSTIFIED && isToday(it.executedDate)
            }

            // A visit has coverage left when any subtask's subType is a volume-coverage subtype
            // and that subtask is still AVAILABLE.
            val isOneVolumeCoverageAvailable = listOfSubStatus.any { subTask ->
                subTask.subType in TaskCategory.volumeCoverageSubTypes && subTask.taskStatus == TaskStatus.AVAILABLE
            }

            // NOT_COMPLETED reopens whatever its subtasks say. A REOPEN_GROUP status needs one of
            // the two signals. For example, a justified subtask executed yesterday with no
            // available coverage subtask puts the visit in the not-reopen list, as does any other
            // status.
            val shouldReopen = when (visitState.status) {
                VisitStatus.NOT_COMPLETED -> true
                in VisitStatus.REOPEN_GROUP -> isVisitJustified || isOneVolumeCoverageAvailable
                else -> false
            }

            if (shouldReopen) {
                listOfVisitsToUpdateReOpenFlagToTrue.add(visitId)
            } else {
                listOfVisitsToUpdateReOpenFlagToFalse.add(visitId)
            }
        }

        return ListOfVisitIdsToUpdateCanBeReopened(
            listToReopen = listOfVisitsToUpdateReOpenFlagToTrue,
            listToNotReopen = listOfVisitsToUpdateReOpenFlagToFalse,
        )
    }

    // Compares the calendar date of the parsed date with the current one
    private fun isToday(executedDate: String): Boolean {
        return try {
            // A blank value returns false without parsing. A value lacking a time part makes the
            // parse throw, which is logged and also yields false. "Today" comes from the system
            // default clock and zone.
            executedDate.isNotBlank() &&
                LocalDateTime.parse(executedDate).toLocalDate() == LocalDate.now()
        } catch (e: Exception) {
            Logger.e(TAG_CLS, "Failed parsing date: $executedDate", e)
            false
        }
    }

}
