package tracking

import analytics.AnalyticsHolder
import analytics.TaskActionType
import analytics.TaskCanceledEvent
import analytics.TaskCompletedEvent
import analytics.TaskStartedEvent
import analytics.TaskStepCompletedEvent

import com.segment.analytics.b_2
import com.segment.analytics.e0_2

/**
 * Tracks Segment.io events for the task/justification flow.
 */
class SegmentMelreRioTracker(
    private val holder: AnalyticsHolder
) : MelreRioEvents {

    override fun trackStarted(
        totalTasks: Int,
        openTasks: Int,
        visitId: String?,
        pocId: String?,
        pocName: String?,
        challengeId: String?
    ) {
        // Counts are widened to Long. Only challengeId passes through emptyToNull, so an empty
        // pocName is sent as it stands.
        val properties = e0_2().apply {
            h(pocId, "poc_id")
            h(visitId, "visit_id")
            h(totalTasks.toLong(), "total_tasks")
            h(openTasks.toLong(), "open_tasks")
            h(pocName, "poc_name")
            h(challengeId.emptyToNull(), "challenge_id")
        }
        (holder.analytics as b_2).g(
            "Task Justification Started",
            TaskStartedEvent(properties).properties,
            TaskActionType.options()
        )
    }

    /**
     * Has the same keys as trackStarted, but pocId and visitId are non-null here.
     */
    override fun trackCompleted(
        openTasks: Int,
        totalTasks: Int,
        pocId: String,
        visitId: String,
        pocName: String?,
        challengeId: String?
    ) {
        val properties = e0_2().apply {
            h(pocId, "poc_id")
            h(visitId, "visit_id")
            h(openTasks.toLong(), "open_tasks")
            h(totalTasks.toLong(), "total_tasks")
            h(pocName, "poc_name")
            h(challengeId.emptyToNull(), "challenge_id")
        }
        (holder.analytics as b_2).g(
            "Task Justification Completed",
            TaskCompletedEvent(properties).properties,
            TaskActionType.options()
        )
    }

    /**
     * This is the only event with task details and justification text. totalTasks is not sent.
     */
    override fun trackStepCompleted(
        justification: String?,
        openTasks: Int,
        pocId: String,
        visitId: String,
        taskId: String?,
        taskLabel: String?,
        taskCategory: String?,
        taskType: String?,
        templateId: String?,
        stepNumber: Int,
        stepType: String,
        pocName: String?,
        challengeId: String?
    ) {
        val properties = e0_2().apply {
            h(justification, "justification")
            h(openTasks.toLong(), "open_tasks")
            h(pocId, "poc_id")
            h(visitId, "visit_id")
            h(taskId, "task_id")
            h(taskLabel, "task_label")
            h(taskCategory, "task_category")
            h(taskType, "task_type")
            h(templateId, "template_id")
            h(stepNumber.toLong(), "step_number")
            h(stepType, "step_type")
            h(pocName, "poc_name")
            h(challengeId.emptyToNull(), "challenge_id")
            // previous_justification_label is always sent as null, because no parameter feeds it.
            h(null, "previous_justification_label")
        }
        (holder.analytics as b_2).g(
            "Task Justification Step Completed",
            TaskStepCompletedEvent(properties).properties,
            TaskActionType.options()
        )
    }

    /**
     * Adds step_number and step_type to the started keys, so the step where the flow was canceled
     * is recorded.
     */
    override fun trackCanceled(
        pocId: String,
        visitId: String,
        openTasks: Int,
        totalTasks: Int,
        stepNumber: Int,
        stepType: String,
        pocName: String?,
        challengeId: String?
    ) {
        val properties = e0_2().apply {
            h(pocId, "poc_id")
            h(visitId, "visit_id")
            h(openTasks.toLong(), "open_tasks")
            h(totalTasks.toLong(), "total_tasks")
            h(stepNumber.toLong(), "step_number")
            h(stepType, "step_type")
            h(pocName, "poc_name")
            h(challengeId.emptyToNull(), "challenge_id")
        }
        (holder.analytics as b_2).g(
            "Task Justification Canceled",
            TaskCanceledEvent(properties).properties,
            TaskActionType.options()
        )
    }

    companion object {
        /**
         * Only the empty string becomes null. Null, blank and other strings pass through
         * unchanged. Examples: "" gives null, " " gives " ", "c1" gives "c1". It can be called
         * statically from Java.
         */
        @JvmStatic
        fun String?.emptyToNull(): String? = if (this != null && this.isEmpty()) null else this
    }
}
