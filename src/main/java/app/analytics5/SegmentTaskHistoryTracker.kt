/*
 * Reports that a task card in task history was viewed. trackTaskCardViewed decides whether the
 * model's category is sent, then sendTaskDetailsEvent fills a properties object from the component
 * factory and passes it with empty options to the Segment Analytics client. The screen name, the
 * event name and the null task_type and template_id are the same on every call.
 */
package app.analytics5

import app.endroute.model.ItemStatus
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.survey.task.TaskMainCategory
import app.taskhistory4.ItemTaskHistoryModel
import com.segment.analytics.Analytics

class SegmentTaskHistoryTracker(
    private val routePlanningProvider: ComponentFactory,
    private val analyticsHolder: PocsWithoutOrdersEventBuilderProvider
) : TaskHistoryTracker {

    override fun trackTaskCardViewed(
        itemValdaTroModel: ItemTaskHistoryModel,
        position: Int,
        status: ItemStatus
    ) {
        val taskCategory = TaskMainCategory.get(itemValdaTroModel.category)

        // A category that TaskMainCategory does not recognise is sent as a null task_category instead
        // of the raw string.
        when (taskCategory) {
            TaskMainCategory.UNKNOWN -> sendTaskDetailsEvent(
                itemValdaTroModel,
                position,
                status,
                null
            )
            else -> sendTaskDetailsEvent(
                itemValdaTroModel,
                position,
                status,
                itemValdaTroModel.category
            )
        }
    }

    /**
     * Because this method is public, it can also be called directly with any category, and then no
     * UNKNOWN check is applied; only trackTaskCardViewed applies that check.
     */
    fun sendTaskDetailsEvent(
        modelItem: ItemTaskHistoryModel,
        position: Int,
        status: ItemStatus,
        category: String?
    ) {
        val builder = routePlanningProvider.provideBinder().properties
        builder.putValue("screen_name", "Task History Details")
        builder.putValue("task_id", modelItem.taskId)
        builder.putValue("task_label", modelItem.name)
        builder.putValue("task_type", null)
        builder.putValue("task_category", category)
        builder.putValue("template_id", null)
        builder.putValue("position", position.toLong())
        // The when over ItemStatus has no else branch, so a new ItemStatus value stops this from
        // compiling until a label is added here.
        builder.putValue(
            "efectiveness_status",
            when (status) {
                ItemStatus.OPEN -> "Open"
                ItemStatus.VALIDATED -> "Validated"
                ItemStatus.INVALIDATED -> "Invalidated"
            }
        )
        builder.putValue("task_status", modelItem.taskStatus)
        builder.putValue("justification", modelItem.justification)

        (analyticsHolder.analytics as Analytics).track(
            "Task Card Viewed",
            builder,
            EmptyEventProperties.create()
        )
    }
}
