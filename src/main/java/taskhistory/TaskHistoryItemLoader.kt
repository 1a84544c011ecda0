/*
 * Loads the account's current-month task history and returns one status bucket of it, sorted
 * newest first. The status picks the open, effective or non-effective list, and the nested
 * comparator orders the copy.
 */
package taskhistory

import app.endroute.model.ItemStatus
import app.taskhistory.repository.TaskHistoryRepository
import app.taskhistory4.ItemTaskHistoryModel

class TaskHistoryItemLoader(
    private val taskHistoryRepository: TaskHistoryRepository
) : TaskHistoryLoader {

    override suspend fun loadTaskHistoryItems(
        accountId: String,
        status: ItemStatus
    ): List<ItemTaskHistoryModel> {
        val tasks = mutableListOf<ItemTaskHistoryModel>()
        val currentMonthTaskHistory = taskHistoryRepository.getCurrentMonthTaskHistory(accountId)
        // When the month has no history, the result is an empty list rather than null.
        if (currentMonthTaskHistory != null) {
            val taskHistoryItems = when (status) {
                ItemStatus.OPEN ->
                    currentMonthTaskHistory.openTasks
                ItemStatus.VALIDATED ->
                    currentMonthTaskHistory.effectiveTasks
                ItemStatus.INVALIDATED ->
                    currentMonthTaskHistory.nonEffectiveTasks
            }
            tasks.addAll(taskHistoryItems)
            // Sorting is skipped for zero or one item, since there is nothing to order.
            if (tasks.size > 1) {
                tasks.sortWith(ExecutedDateComparator())
            }
        }
        return tasks
    }

    /** Orders items by executed date, newest first. */
    class ExecutedDateComparator : Comparator<ItemTaskHistoryModel> {
        override fun compare(o1: ItemTaskHistoryModel, o2: ItemTaskHistoryModel): Int {
            // The arguments are swapped to get descending order: for dates 5 and 9, 9 comes first.
            // compareValues ranks null lowest, so items with a null date end up last.
            return compareValues(o2.executedDate, o1.executedDate)
        }
    }
}
