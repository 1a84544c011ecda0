/*
 * Contract for reporting that a task history card was viewed at a position.
 */
package app.analytics5

import app.endroute.model.ItemStatus
import app.taskhistory4.ItemTaskHistoryModel

interface TaskHistoryTracker {
    fun trackTaskCardViewed(
        itemValdaTroModel: ItemTaskHistoryModel,
        position: Int,
        status: ItemStatus
    )
}
