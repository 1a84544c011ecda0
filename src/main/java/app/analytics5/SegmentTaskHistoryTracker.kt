package app.analytics5

import app.endroute.model.ItemStatus
import app.factory2.ComponentFactory
import app.factory2.EmptyEventProperties
import app.factory2.PocsWithoutOrdersEventBuilderProvider
import app.survey.task.TaskCategory2
import app.taskhistory4.ItemTaskHistoryModel
import com.segment.analytics.Analytics as b_2

class SegmentTaskHistoryTracker(
    private val routePlanningProvider: ComponentFactory,
    private val analyticsHolder: PocsWithoutOrdersEventBuilderProvider
) : TaskHistoryTracker {

    override fun trackTaskCardViewed(
        itemValdaTroModel: ItemTaskHistoryModel,
        position: Int,
        status: ItemStatus
    ) {
        val taskCategory = TaskCategory2.get(itemValdaTroModel.category)

        // A category that TaskCategory2 does not recognise is sent as a null task_category instead
        // of the raw string.
        when (taskCategory) {
            TaskCategory2.UNKNOWN -> sendTaskDetailsEvent(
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
     * Builds and sends one Task Card Viewed event, where task_type and template_id are always
     * null.
     */
    fun sendTaskDetailsEvent(
        modelItem: ItemTaskHistoryModel,
        position: Int,
        status: ItemStatus,
        category: String?
    ) {
        val builder = routePlanningProvider.provideBinder().properties
        builder.h("Task History Details", "screen_name")
        builder.h(modelItem.taskId, "task_id")
        builder.h(modelItem.name, "task_label")
        builder.h(null, "task_type")
        builder.h(category, "task_category")
        builder.h(null, "template_id")
        builder.h(position.toLong(), "position")
        // This when must cover every ItemStatus, so a new status will not compile until it gets a
        // label here.
        builder.h(
            when (status) {
                ItemStatus.OPEN -> "Open"
                ItemStatus.VALIDATED -> "Validated"
                ItemStatus.INVALIDATED -> "Invalidated"
            },
            "efectiveness_status"
        )
        builder.h(modelItem.taskStatus, "task_status")
        builder.h(modelItem.justification, "justification")

        (analyticsHolder.analytics as b_2).track(
            "Task Card Viewed",
            builder,
            EmptyEventProperties.create()
        )
    }
}
