package task.tracking

import app.factory3.AnalyticsWrapper
import app.factory3.CoverageTasksClickedEvent
import app.factory3.CoverageTasksListFullyViewedEvent
import app.factory3.CoverageTasksViewedEvent
import app.factory3.FactoryRegistry
import app.factory3.TaskCanceledEvent
import app.factory3.TaskCompletedEvent
import app.factory3.TaskStartedEvent
import app.factory3.TaskStepCompletedEvent
import app.factory3.TaskStepFailedEvent
import app.factory3.coverageTasksProperty
import app.factory3.defaultEventOptions
import app.survey.task.AnswerType
import app.survey.task.ErrorType
import app.survey.task.TaskCategory2
import app.survey.task.TaskModel
import javax.inject.Inject
import sydevel.TaskData

/**
 * Each method fills a builder from taskEventBuilderProvider, wraps its properties in the matching
 * event class and passes them on with defaultEventOptions(). No method here catches exceptions.
 */
class SegmentTaskEventTracker @Inject constructor (
    private val analytics: AnalyticsWrapper,
    private val taskEventBuilderProvider: FactoryRegistry
) : TaskEventTracker {

    override fun trackCoverageTasksClicked(button_name: String?, button_label: String?, referrer: String?) {
        val builder = taskEventBuilderProvider.coverageTasksClickedBuilder()
        builder.properties.apply {
            // screen_name is a fixed string; only the three arguments vary, and each of them may
            // be null.
            h(("TaskFragment"), ("screen_name"))
            h((button_name), ("button_name"))
            h((button_label), ("button_label"))
            h((referrer), ("referrer"))
        }
        val event = CoverageTasksClickedEvent(builder.properties)
        analytics.segment.g("Coverage Tasks Clicked", event.properties, defaultEventOptions())
    }

    override fun trackTaskStarted(position: Int, taskModel: TaskModel, accountName: String?, challengeId: String?) {
        val builder = taskEventBuilderProvider.taskStartedBuilder()
        builder.properties.apply {
            h((taskModel.accountId), ("poc_id"))
            h((taskModel.visitId), ("visit_id"))
            h((taskModel.id), ("task_id"))
            h((taskModel.name), ("task_label"))
            h((taskModel.taskType.formattedName), ("task_type"))
            // The raw category string is kept unless TaskCategory2 maps it to UNKNOWN, in which
            // case null is passed.
            h((filterTaskCategory(taskModel.category.formattedName)), ("task_category"))
            h((taskModel.templateIdOrNull()), ("template_id"))
            // Ints are widened to Long before they are passed, so position 3 becomes 3L.
            h((position.toLong()), ("position"))
            // This tracker always passes false, whatever flow the caller is in.
            h((false), ("is_suggested_sequence"))
            h(accountName, ("poc_name"))
            // An empty challengeId becomes null, so "" and null are reported the same way.
            h(challengeId.nullIfEmpty(), ("challenge_id"))
            h(taskModel.previousJustification, ("previous_justification_label"))
        }
        val event = TaskStartedEvent(builder.properties)
        analytics.segment.g("Task Started", event.properties, defaultEventOptions())
    }

    override fun trackCoverageTasksListFullyViewed(
        taskCoverage: ArrayList<TaskModel>,
        visitId: String?,
        totalCoverageTasks: Int,
        coverageTasksSponsoredOpen: Int,
        coverageTasksSponsoredValidated: Int,
        coverageTasksValidated: Int
    ) {
        val builder = taskEventBuilderProvider.coverageTasksListFullyViewedBuilder()
        builder.properties.apply {
            // Both screen_name and referrer are fixed strings here; neither comes from an
            // argument.
            h("CoverageActivity", "screen_name")
            h(("TaskFragment"), ("referrer"))
            h((visitId), ("visit_id"))
            h((totalCoverageTasks.toLong()), ("total_coverage_tasks"))
            h((coverageTasksValidated.toLong()), ("total_coverage_tasks_validated"))
            h((coverageTasksSponsoredOpen.toLong()), ("total_coverage_tasks_sponsored_open"))
            h((coverageTasksSponsoredValidated.toLong()), ("total_coverage_tasks_sponsored_validated"))
            h((taskCoverage.coverageTasksProperty()), ("tasks"))
        }
        // This check runs after every value is set. If the tasks value ends up null, nothing is
        // sent and IllegalArgumentException reaches the caller.
        if (builder.properties.get("tasks") == null) {
            throw IllegalArgumentException("CoverageTasksListFullyViewed missing required property: tasks")
        }
        val event = CoverageTasksListFullyViewedEvent(builder.properties)
        analytics.segment.g("Coverage Tasks List Fully Viewed", event.properties, defaultEventOptions())
    }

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
            h((taskModel.accountId), ("poc_id"))
            h((taskModel.visitId), ("visit_id"))
            h((taskModel.id), ("task_id"))
            h((taskModel.name), ("task_label"))
            h((taskModel.taskType.formattedName), ("task_type"))
            h((filterTaskCategory(taskModel.category.formattedName)), ("task_category"))
            h((taskModel.templateIdOrNull()), ("template_id"))
            h((position.toLong()), ("position"))
            h((false), ("is_suggested_sequence"))
            h((accountName), ("poc_name"))
            h(challengeId.nullIfEmpty(), ("challenge_id"))
            // A null photo count stays null through the safe call and is not turned into 0.
            h((totalCompletedPhotos?.toLong()), ("total_completed_photos"))
            h((totalExpectedPhotos?.toLong()), ("total_expected_photos"))
            h(taskModel.previousJustification, ("previous_justification_label"))
        }
        val event = TaskCompletedEvent(builder.properties)
        analytics.segment.g("Task Completed", event.properties, defaultEventOptions())
    }

    override fun trackCoverageTasksViewed(
        totalCoverageTasks: Int?,
        accountId: String?,
        accountName: String?,
        visitId: String?,
        challengeId: String?
    ) {
        val builder = taskEventBuilderProvider.coverageTasksViewedBuilder()
        builder.properties.apply {
            h((accountId), ("poc_id"))
            h((visitId), ("visit_id"))
            h((accountName), ("poc_name"))
            // challengeId is passed as given, so an empty string stays an empty string and does
            // not become null.
            h((challengeId), ("challenge_id"))
            h((totalCoverageTasks?.toLong()), ("total_coverage"))
        }
        val event = CoverageTasksViewedEvent(builder.properties)
        analytics.segment.g("Coverage Tasks Viewed", event.properties, defaultEventOptions())
    }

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
            h((taskModel.accountId), ("poc_id"))
            h((taskModel.visitId), ("visit_id"))
            h((taskModel.id), ("task_id"))
            // task_label carries the step label here, whereas the other task events use
            // taskModel.name.
            h(stepLabel, ("task_label"))
            h((taskModel.taskType.formattedName), ("task_type"))
            h((filterTaskCategory(taskModel.category.formattedName)), ("task_category"))
            h((taskModel.templateIdOrNull()), ("template_id"))
            h((stepIndex.toLong()), ("step_number"))
            h((totalSteps.toLong()), ("step_total"))
            // answerType may be null, and filterAnswerType then yields null.
            h((filterAnswerType(answerType?.formattedName)), ("answer_type"))
            h((accountName), ("poc_name"))
            h(challengeId.nullIfEmpty(), ("challenge_id"))
        }
        val event = TaskStepCompletedEvent(builder.properties)
        analytics.segment.g("Task Step Completed", event.properties, defaultEventOptions())
    }

    override fun trackTaskStepFailed(
        taskModelData: TaskData,
        stepIndex: Int,
        totalSteps: Int,
        stepLabel: String?,
        answerType: AnswerType,
        errorType: ErrorType,
        errorMessage: String?
    ) {
        // The account name and challenge id come from taskModelData; there are no separate
        // parameters for them.
        val taskModel = taskModelData.taskModel

        val builder = taskEventBuilderProvider.taskStepFailedBuilder()
        builder.properties.apply {
            h((taskModel.accountId), ("poc_id"))
            h((taskModel.visitId), ("visit_id"))
            h((taskModel.id), ("task_id"))
            h((taskModel.name), ("task_label"))
            h((taskModel.taskType.formattedName), ("task_type"))
            h((filterTaskCategory(taskModel.category.formattedName)), ("task_category"))
            // Gives the same result as templateIdOrNull(): an empty template id becomes null.
            h(taskModel.templateId.nullIfEmpty(), "template_id")
            h((stepIndex.toLong()), ("step_number"))
            h((totalSteps.toLong()), ("step_total"))
            h(errorMessage.nullIfEmpty(), "error_message")
            h(errorType.formattedName, "error_type")
            // The step label goes under question_description, while task_label keeps the task
            // name.
            h(stepLabel, ("question_description"))
            h((filterAnswerType(answerType.formattedName)), ("answer_type"))
            h(taskModelData.accountName, ("poc_name"))
            // This value is passed without nullIfEmpty, so an empty challenge id is kept as it is.
            h(taskModelData.challengeId, ("challenge_id"))
        }
        val event = TaskStepFailedEvent(builder.properties)
        analytics.segment.g("Task Step Failed", event.properties, defaultEventOptions())
    }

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
            h((taskModel.accountId), ("poc_id"))
            h((step.toLong()), ("step_number"))
            h((totalSteps.toLong()), ("step_total"))
            h((taskModel.visitId), ("visit_id"))
            h((taskModel.id), ("task_id"))
            h((taskModel.name), ("task_label"))
            h((taskModel.taskType.formattedName), ("task_type"))
            h((filterTaskCategory(taskModel.category.formattedName)), ("task_category"))
            h((taskModel.templateIdOrNull()), ("template_id"))
            h((accountName), ("poc_name"))
            h(challengeId.nullIfEmpty(), ("challenge_id"))
            // The completed photo count is always null for a cancellation; only the expected count
            // is passed.
            h(null, ("total_completed_photos"))
            h((totalExpectedPhotos?.toLong()), ("total_expected_photos"))
        }
        val event = TaskCanceledEvent(builder.properties)
        analytics.segment.g("Task Canceled", event.properties, defaultEventOptions())
    }

    companion object {
        /**
         * Both null and "" give null. Any other string, blank ones included, is returned
         * unchanged, so " " stays " ".
         */
        fun String?.nullIfEmpty(): String? = if (this?.isEmpty() == true) null else this

        /** Helper function to filter out unknown answer types from being sent in segment event */
        fun filterAnswerType(answerType: String?): String? {
            // Only the formatted names of the listed AnswerType entries pass through, including
            // UNKNOWN and CONDITIONAL. Any other string, or null, gives null.
            return when (answerType) {
                AnswerType.UNKNOWN.formattedName,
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
            if (category == null) return null
            val taskCategory = TaskCategory2.get(category)
            return when (taskCategory) {
                // For every category except UNKNOWN, the caller's original string is returned, not
                // the enum's own name.
                TaskCategory2.UNKNOWN -> null
                else -> category
            }
        }
        private fun TaskModel.templateIdOrNull(): String? {
            // templateId is non-null, because ifEmpty needs a non-null receiver. An empty id
            // becomes null.
            return templateId.ifEmpty { null }
        }
    }
}
