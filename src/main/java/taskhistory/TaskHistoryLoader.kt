/*
 * Contract for loading one status bucket of an account's task history items.
 */
package taskhistory

import app.endroute.model.ItemStatus
import app.taskhistory4.ItemTaskHistoryModel

interface TaskHistoryLoader {
    suspend fun loadTaskHistoryItems(
        accountId: String,
        status: ItemStatus
    ): List<ItemTaskHistoryModel>
}
