/*
 * Counts the tasks whose coins value is null across the open, effective and non-effective lists of
 * an account's full task history.
 */
package taskhistory

import app.taskhistory.repository.TaskHistoryRepository
import app.taskhistory4.ItemTaskHistoryModel

class TaskHistoryWithoutCoinsCounter(private val repository: TaskHistoryRepository) : TaskHistoryCounter {
    override suspend fun countTasksWithoutCoins(accountId: String?): Int {
        val allTasks = mutableListOf<ItemTaskHistoryModel>()
        // A null accountId skips the repository entirely, so the count comes out zero.
        val history = accountId?.let { repository.getTaskHistory(it) }
        val openTasksAdded = history?.openTasks
        val taskHistoryAdded = history?.effectiveTasks
        val taskHistoryNotAdded = history?.nonEffectiveTasks
        if (openTasksAdded != null) {
            allTasks.addAll(openTasksAdded)
        }
        if (taskHistoryAdded != null) {
            allTasks.addAll(taskHistoryAdded)
        }
        if (taskHistoryNotAdded != null) {
            allTasks.addAll(taskHistoryNotAdded)
        }
        // There is no de-duplication, so a task present in two lists is counted twice.
        return allTasks.filter { it.coins == null }.size
    }
}
