/*
 * Reports the task justification flow to Segment through the analytics instance that holder
 * exposes. Each method builds a Properties map from its arguments, widens counts to Long and turns
 * an empty challengeId into null. It then wraps the map in a TrackEvent, reads its properties
 * back, and calls track with a fixed event name and TaskActionType.options(). The four event
 * aliases all name the same TrackEvent class, so the events differ only by the name passed.
 */
package tracking

import app.analytics4.AnalyticsFactory as AnalyticsHolder
import app.analytics4.PayloadUtils as TaskActionType
import app.analytics4.TrackEvent as TaskCanceledEvent
import app.analytics4.TrackEvent as TaskCompletedEvent
import app.analytics4.TrackEvent as TaskStartedEvent
import app.analytics4.TrackEvent as TaskStepCompletedEvent

import com.segment.analytics.Analytics
import com.segment.analytics.Properties

/**
 * Tracks Segment.io events for the task/justification flow.
 */
class SegmentMelreRioTracker(
    private val holder: AnalyticsHolder
) : MelreRioEvents {

    /**
     * The cast below requires holder.analytics to be a Segment Analytics, or a ClassCastException
     * is thrown before anything is sent.
     */
    override fun trackStarted(
        totalTasks: Int,
        openTasks: Int,
        visitId: String?,
        pocId: String?,
        pocName: String?,
        challengeId: String?
    ) {
        val properties = Properties().apply {
            putValue("poc_id", pocId)
            putValue("visit_id", visitId)
            // Counts are widened to Long, so 3 open of 5 total become 3L and 5L.
            putValue("total_tasks", totalTasks.toLong())
            putValue("open_tasks", openTasks.toLong())
            putValue("poc_name", pocName)
            // An empty challengeId becomes null, but a blank one such as " " is kept, because
            // emptyToNull checks only isEmpty.
            putValue("challenge_id", challengeId.emptyToNull())
        }
        (holder.analytics as Analytics).track(
            "Task Justification Started",
            TaskStartedEvent(properties).properties,
            TaskActionType.options()
        )
    }

    /**
     * Uses the same keys as trackStarted, but pocId and visitId are non-null and the counts arrive
     * openTasks first.
     */
    override fun trackCompleted(
        openTasks: Int,
        totalTasks: Int,
        pocId: String,
        visitId: String,
        pocName: String?,
        challengeId: String?
    ) {
        val properties = Properties().apply {
            putValue("poc_id", pocId)
            putValue("visit_id", visitId)
            putValue("open_tasks", openTasks.toLong())
            putValue("total_tasks", totalTasks.toLong())
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId.emptyToNull())
        }
        (holder.analytics as Analytics).track(
            "Task Justification Completed",
            TaskCompletedEvent(properties).properties,
            TaskActionType.options()
        )
    }

    /**
     * Sends no total_tasks; it adds per-task detail and the step position, and only this event
     * carries justification and previous_justification_label.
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
        val properties = Properties().apply {
            putValue("justification", justification)
            putValue("open_tasks", openTasks.toLong())
            putValue("poc_id", pocId)
            putValue("visit_id", visitId)
            putValue("task_id", taskId)
            putValue("task_label", taskLabel)
            putValue("task_category", taskCategory)
            putValue("task_type", taskType)
            putValue("template_id", templateId)
            putValue("step_number", stepNumber.toLong())
            putValue("step_type", stepType)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId.emptyToNull())
            // Passed as null on every step event, whatever the arguments are.
            putValue("previous_justification_label", null)
        }
        (holder.analytics as Analytics).track(
            "Task Justification Step Completed",
            TaskStepCompletedEvent(properties).properties,
            TaskActionType.options()
        )
    }

    /**
     * Unlike trackCompleted, this also sends the step_number and step_type it receives.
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
        val properties = Properties().apply {
            putValue("poc_id", pocId)
            putValue("visit_id", visitId)
            putValue("open_tasks", openTasks.toLong())
            putValue("total_tasks", totalTasks.toLong())
            putValue("step_number", stepNumber.toLong())
            putValue("step_type", stepType)
            putValue("poc_name", pocName)
            putValue("challenge_id", challengeId.emptyToNull())
        }
        (holder.analytics as Analytics).track(
            "Task Justification Canceled",
            TaskCanceledEvent(properties).properties,
            TaskActionType.options()
        )
    }

    companion object {
        @JvmStatic
        fun String?.emptyToNull(): String? = if (this != null && this.isEmpty()) null else this
    }
}
