/*
 * Contract for recording task and coverage-task analytics events, one method per event;
 * SegmentTaskEventTracker implements every method. Callers pass raw values, counts as Int and
 * identifiers as nullable strings, and the implementation decides how they are normalised before
 * sending. Methods return nothing, so callers get no result beyond the exception the
 * list-fully-viewed event can throw.
 */
package task.tracking

import app.survey.task.AnswerType
import app.survey.task.ErrorType
import app.survey.task.TaskModel
import app.analytics4.TrackEvent as TasksItem
import sydevel.TaskData

interface TaskEventTracker {
    fun trackCoverageTasksClicked(button_name: String?, button_label: String?, referrer: String?)
    fun trackTaskStarted(position: Int, taskModel: TaskModel, accountName: String?, challengeId: String?)
    fun trackCoverageTasksListFullyViewed(
        taskCoverage: ArrayList<TasksItem>,
        visitId: String?,
        totalCoverageTasks: Int,
        coverageTasksSponsoredOpen: Int,
        coverageTasksSponsoredValidated: Int,
        coverageTasksValidated: Int
    )
    fun trackTaskCompleted(
        taskModel: TaskModel,
        position: Int,
        accountName: String?,
        challengeId: String?,
        totalCompletedPhotos: Int?,
        totalExpectedPhotos: Int?
    )

    fun trackCoverageTasksViewed(
        totalCoverageTasks: Int?,
        accountId: String?,
        accountName: String?,
        visitId: String?,
        challengeId: String?
    )
    fun trackTaskStepCompleted(
        taskModel: TaskModel,
        answerType: AnswerType?,
        stepIndex: Int,
        totalSteps: Int,
        accountName: String?,
        challengeId: String?,
        stepLabel: String?
    )

    /**
     * Unlike the other task events, this one takes a TaskData bundle, which supplies the task
     * model, account name and challenge id, and requires non-null answer and error types.
     */
    fun trackTaskStepFailed(
        taskModelData: TaskData,
        stepIndex: Int,
        totalSteps: Int,
        stepLabel: String?,
        answerType: AnswerType,
        errorType: ErrorType,
        errorMessage: String?,
    )

    fun trackTaskCanceled(
        taskModel: TaskModel,
        step: Int,
        totalSteps: Int,
        accountName: String?,
        challengeId: String?,
        totalExpectedPhotos: Int?
    )
}
