/*
 * Turns task and coverage-task actions into analytics events and sends each through
 * analytics.segment.track. Every tracking method follows one path: ask the injected
 * FactoryRegistry for the matching builder, fill builder.properties with snake_case keys, wrap
 * those properties in a TrackEvent, then track it under a fixed event name with
 * defaultEventOptions(). The companion helpers normalise values on the way: nullIfEmpty and
 * templateIdOrNull turn empty strings into null, and filterAnswerType and filterTaskCategory
 * replace unrecognised names with null. No state is kept between calls; only the analytics wrapper
 * and the registry are held.
 */
package task.tracking

import app.analytics4.AnalyticsFactory as AnalyticsWrapper
import app.analytics4.TrackEvent as CoverageTasksClickedEvent
import app.analytics4.TrackEvent as CoverageTasksListFullyViewedEvent
import app.analytics4.TrackEvent as CoverageTasksViewedEvent
import app.factory3.FactoryRegistry
import app.factory3.taskCanceledBuilder
import app.factory3.taskCompletedBuilder
import app.factory3.taskStartedBuilder
import app.factory3.taskStepCompletedBuilder
import app.factory3.taskStepFailedBuilder
import app.analytics4.TrackEvent as TaskCanceledEvent
import app.analytics4.TrackEvent as TaskCompletedEvent
import app.analytics4.TrackEvent as TaskStartedEvent
import app.analytics4.TrackEvent as TaskStepCompletedEvent
import app.analytics4.TrackEvent as TaskStepFailedEvent
import app.factory3.coverageTasksClickedBuilder
import app.factory3.coverageTasksListFullyViewedBuilder
import app.factory3.coverageTasksProperty
import app.factory3.coverageTasksViewedBuilder
import app.analytics4.PayloadUtils.defaultOptions as defaultEventOptions
import app.survey.task.AnswerType
import app.survey.task.ErrorType
import app.survey.task.TaskMainCategory
import app.survey.task.TaskModel
import app.analytics4.TrackEvent as TasksItem
import javax.inject.Inject
import sydevel.TaskData

/**
 * Every event alias imported above names the same TrackEvent type, so events differ only in the
 * builder chosen, the properties put and the name passed to track.
 */
class SegmentTaskEventTracker @Inject constructor (
    private val analytics: AnalyticsWrapper,
    private val taskEventBuilderProvider: FactoryRegistry
) : TaskEventTracker {

    /**
     * screen_name is fixed to TaskFragment, and the three arguments are passed to putValue
     * unchanged, even when null.
     */
    override fun trackCoverageTasksClicked(button_name: String?, button_label: String?, referrer: String?) {
        val builder = taskEventBuilderProvider.coverageTasksClickedBuilder()
        builder.properties.apply {
            putValue(("screen_name"), ("TaskFragment"))
            putValue(("button_name"), (button_name))
            putValue(("button_label"), (button_label))
            putValue(("referrer"), (referrer))
        }
        val event = CoverageTasksClickedEvent(builder.properties)
        analytics.segment.track("Coverage Tasks Clicked", event.properties, defaultEventOptions())
    }

    /**
     * position is widened to Long (3 becomes 3L) and is_suggested_sequence is always false;
     * challenge_id and template_id go through the empty-to-null helpers, so an empty string
     * reaches putValue as null, while poc_name and previous_justification_label are passed as
     * given.
     */
    override fun trackTaskStarted(position: Int, taskModel: TaskModel, accountName: String?, challengeId: String?) {
        val builder = taskEventBuilderProvider.taskStartedBuilder()
        builder.properties.apply {
            putValue(("poc_id"), (taskModel.accountId))
            putValue(("visit_id"), (taskModel.visitId))
            putValue(("task_id"), (taskModel.id))
            putValue(("task_label"), (taskModel.name))
            putValue(("task_type"), (taskModel.taskType.formattedName))
            // The raw category string is kept unless TaskMainCategory maps it to UNKNOWN, in which
            // case null is passed.
            putValue(("task_category"), (filterTaskCategory(taskModel.category.formattedName)))
            putValue(("template_id"), (taskModel.templateIdOrNull()))
            putValue(("position"), (position.toLong()))
            putValue(("is_suggested_sequence"), (false))
            putValue(("poc_name"), accountName)
            putValue(("challenge_id"), challengeId.nullIfEmpty())
            putValue(("previous_justification_label"), taskModel.previousJustification)
        }
        val event = TaskStartedEvent(builder.properties)
        analytics.segment.track("Task Started", event.properties, defaultEventOptions())
    }

    /**
     * screen_name and referrer are fixed; the four counts are widened to Long, and taskCoverage is
     * converted by the coverageTasksProperty extension before being stored under tasks.
     */
    override fun trackCoverageTasksListFullyViewed(
        taskCoverage: ArrayList<TasksItem>,
        visitId: String?,
        totalCoverageTasks: Int,
        coverageTasksSponsoredOpen: Int,
        coverageTasksSponsoredValidated: Int,
        coverageTasksValidated: Int
    ) {
        val builder = taskEventBuilderProvider.coverageTasksListFullyViewedBuilder()
        builder.properties.apply {
            putValue("screen_name", "CoverageActivity")
            putValue(("referrer"), ("TaskFragment"))
            putValue(("visit_id"), (visitId))
            putValue(("total_coverage_tasks"), (totalCoverageTasks.toLong()))
            putValue(("total_coverage_tasks_validated"), (coverageTasksValidated.toLong()))
            putValue(("total_coverage_tasks_sponsored_open"), (coverageTasksSponsoredOpen.toLong()))
            putValue(("total_coverage_tasks_sponsored_validated"), (coverageTasksSponsoredValidated.toLong()))
            putValue(("tasks"), (taskCoverage.coverageTasksProperty()))
        }
        // The check runs after the properties are filled, so it tests what they hold under tasks,
        // for example when coverageTasksProperty yields null; the exception ends the call before
        // track is reached.
        if (builder.properties.get("tasks") == null) {
            throw IllegalArgumentException("CoverageTasksListFullyViewed missing required property: tasks")
        }
        val event = CoverageTasksListFullyViewedEvent(builder.properties)
        analytics.segment.track("Coverage Tasks List Fully Viewed", event.properties, defaultEventOptions())
    }

    /**
     * Same core keys as trackTaskStarted plus two photo counts, which stay null when not given and
     * are otherwise widened to Long, e.g. 4 becomes 4L.
     */
    override fun trackTaskCompleted(
        taskModel: TaskModel,
        position: Int,
        accountName: String?,
        challengeId: String?,
        totalCompletedPhotos: Int?,
        totalExpectedPhotos: Int?
    ) {
        val builder = taskEventBuilderProvider.taskCompletedBuilder()
        builder.properties.apply {
            putValue(("poc_id"), (taskModel.accountId))
            putValue(("visit_id"), (taskModel.visitId))
            putValue(("task_id"), (taskModel.id))
            putValue(("task_label"), (taskModel.name))
            putValue(("task_type"), (taskModel.taskType.formattedName))
            putValue(("task_category"), (filterTaskCategory(taskModel.category.formattedName)))
            putValue(("template_id"), (taskModel.templateIdOrNull()))
            putValue(("position"), (position.toLong()))
            putValue(("is_suggested_sequence"), (false))
            putValue(("poc_name"), (accountName))
            putValue(("challenge_id"), challengeId.nullIfEmpty())
            putValue(("total_completed_photos"), (totalCompletedPhotos?.toLong()))
            putValue(("total_expected_photos"), (totalExpectedPhotos?.toLong()))
            putValue(("previous_justification_label"), taskModel.previousJustification)
        }
        val event = TaskCompletedEvent(builder.properties)
        analytics.segment.track("Task Completed", event.properties, defaultEventOptions())
    }

    /**
     * Here challenge_id is put without nullIfEmpty, so an empty string is passed through as is;
     * total_coverage is null when totalCoverageTasks is null.
     */
    override fun trackCoverageTasksViewed(
        totalCoverageTasks: Int?,
        accountId: String?,
        accountName: String?,
        visitId: String?,
        challengeId: String?
    ) {
        val builder = taskEventBuilderProvider.coverageTasksViewedBuilder()
        builder.properties.apply {
            putValue(("poc_id"), (accountId))
            putValue(("visit_id"), (visitId))
            putValue(("poc_name"), (accountName))
            putValue(("challenge_id"), (challengeId))
            putValue(("total_coverage"), (totalCoverageTasks?.toLong()))
        }
        val event = CoverageTasksViewedEvent(builder.properties)
        analytics.segment.track("Coverage Tasks Viewed", event.properties, defaultEventOptions())
    }

    /**
     * task_label carries the stepLabel argument, not taskModel.name. stepIndex goes in unchanged,
     * so whatever base the caller counts from is what is sent. A null answerType gives
     * filterAnswerType a null name, which yields null, just as UNKNOWN does.
     */
    override fun trackTaskStepCompleted(
        taskModel: TaskModel,
        answerType: AnswerType?,
        stepIndex: Int,
        totalSteps: Int,
        accountName: String?,
        challengeId: String?,
        stepLabel: String?
    ) {
        val builder = taskEventBuilderProvider.taskStepCompletedBuilder()
        builder.properties.apply {
            putValue(("poc_id"), (taskModel.accountId))
            putValue(("visit_id"), (taskModel.visitId))
            putValue(("task_id"), (taskModel.id))
            putValue(("task_label"), stepLabel)
            putValue(("task_type"), (taskModel.taskType.formattedName))
            putValue(("task_category"), (filterTaskCategory(taskModel.category.formattedName)))
            putValue(("template_id"), (taskModel.templateIdOrNull()))
            putValue(("step_number"), (stepIndex.toLong()))
            putValue(("step_total"), (totalSteps.toLong()))
            putValue(("answer_type"), (filterAnswerType(answerType?.formattedName)))
            putValue(("poc_name"), (accountName))
            putValue(("challenge_id"), challengeId.nullIfEmpty())
        }
        val event = TaskStepCompletedEvent(builder.properties)
        analytics.segment.track("Task Step Completed", event.properties, defaultEventOptions())
    }

    /**
     * The task model, poc_name and challenge_id all come from the TaskData; challenge_id is put
     * without nullIfEmpty, and stepLabel goes under question_description instead of task_label.
     */
    override fun trackTaskStepFailed(
        taskModelData: TaskData,
        stepIndex: Int,
        totalSteps: Int,
        stepLabel: String?,
        answerType: AnswerType,
        errorType: ErrorType,
        errorMessage: String?
    ) {
        val taskModel = taskModelData.taskModel

        val builder = taskEventBuilderProvider.taskStepFailedBuilder()
        builder.properties.apply {
            putValue(("poc_id"), (taskModel.accountId))
            putValue(("visit_id"), (taskModel.visitId))
            putValue(("task_id"), (taskModel.id))
            putValue(("task_label"), (taskModel.name))
            putValue(("task_type"), (taskModel.taskType.formattedName))
            putValue(("task_category"), (filterTaskCategory(taskModel.category.formattedName)))
            // templateId.nullIfEmpty() gives the same result as templateIdOrNull(): an empty
            // string becomes null and anything else is kept.
            putValue("template_id", taskModel.templateId.nullIfEmpty())
            putValue(("step_number"), (stepIndex.toLong()))
            putValue(("step_total"), (totalSteps.toLong()))
            // An empty error message is sent as null; errorType and answerType are non-null
            // parameters here.
            putValue("error_message", errorMessage.nullIfEmpty())
            putValue("error_type", errorType.formattedName)
            putValue(("question_description"), stepLabel)
            putValue(("answer_type"), (filterAnswerType(answerType.formattedName)))
            putValue(("poc_name"), taskModelData.accountName)
            putValue(("challenge_id"), taskModelData.challengeId)
        }
        val event = TaskStepFailedEvent(builder.properties)
        analytics.segment.track("Task Step Failed", event.properties, defaultEventOptions())
    }

    /**
     * step is sent as step_number unchanged; total_completed_photos is always put as null, while
     * total_expected_photos follows the argument.
     */
    override fun trackTaskCanceled(
        taskModel: TaskModel,
        step: Int,
        totalSteps: Int,
        accountName: String?,
        challengeId: String?,
        totalExpectedPhotos: Int?
    ) {
        val builder = taskEventBuilderProvider.taskCanceledBuilder()
        builder.properties.apply {
            putValue(("poc_id"), (taskModel.accountId))
            putValue(("step_number"), (step.toLong()))
            putValue(("step_total"), (totalSteps.toLong()))
            putValue(("visit_id"), (taskModel.visitId))
            putValue(("task_id"), (taskModel.id))
            putValue(("task_label"), (taskModel.name))
            putValue(("task_type"), (taskModel.taskType.formattedName))
            putValue(("task_category"), (filterTaskCategory(taskModel.category.formattedName)))
            putValue(("template_id"), (taskModel.templateIdOrNull()))
            putValue(("poc_name"), (accountName))
            putValue(("challenge_id"), challengeId.nullIfEmpty())
            putValue(("total_completed_photos"), null)
            putValue(("total_expected_photos"), (totalExpectedPhotos?.toLong()))
        }
        val event = TaskCanceledEvent(builder.properties)
        analytics.segment.track("Task Canceled", event.properties, defaultEventOptions())
    }

    /**
     * Apart from templateIdOrNull, these helpers are public, so code outside this class can call
     * them and is affected by any change to them.
     */
    companion object {
        /**
         * Only an empty string maps to null: "" gives null, " " stays " ", and null stays null.
         */
        fun String?.nullIfEmpty(): String? = if (this?.isEmpty() == true) null else this

        /** Helper function to filter out unknown answer types from being sent in segment event */
        fun filterAnswerType(answerType: String?): String? {
            // Only the formatted names of the listed AnswerType entries pass through, including
            // CONDITIONAL but not UNKNOWN. Any other string, or null, gives null.
            return when (answerType) {
                // Matching is by string equality with each entry's formattedName, so a name
                // differing only in case falls to else and gives null.
                AnswerType.UNKNOWN.formattedName -> null
                AnswerType.SINGLE_SELECTION.formattedName,
                AnswerType.MULTIPLE_SELECTION.formattedName,
                AnswerType.FREE_TEXT.formattedName,
                AnswerType.NUMERIC.formattedName,
                AnswerType.PHOTO.formattedName,
                    -> answerType
                AnswerType.CONDITIONAL.formattedName -> answerType
                else -> null
            }
        }

        /** Helper function to filter out unknown categories being sent in segment event */
        fun filterTaskCategory(category: String?): String? {
            // A null category returns before TaskMainCategory.get is called, so the lookup only
            // ever sees a non-null string.
            if (category == null) return null
            val taskCategory = TaskMainCategory.get(category)
            return when (taskCategory) {
                TaskMainCategory.UNKNOWN -> null
                else -> category
            }
        }
        /**
         * Used by the started, completed, step-completed and canceled events; ifEmpty needs a
         * non-null receiver, so templateId is non-null here and only an empty string yields null.
         */
        private fun TaskModel.templateIdOrNull(): String? {
            return templateId.ifEmpty { null }
        }
    }
}
