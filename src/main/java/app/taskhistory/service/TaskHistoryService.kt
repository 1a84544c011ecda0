/*
 * Declares task history operations keyed by TaskStatus queries: fetching and counting TaskType
 * values, grouping by category, moving tasks between queries and deleting accounts.
 */
package app.taskhistory.service

import app.survey.task.TaskStatus
import app.survey.task.TaskType

interface TaskHistoryService {
    fun fetchTasks(query: TaskStatus, accountLimit: Int?): List<TaskType>
    fun count(taskType: TaskType): Long
    fun groupByCategory(vararg queries: TaskStatus): List<Pair<String, TaskStatus>>
    fun replaceTasks(fromQuery: TaskStatus, toQuery: TaskStatus, accountIds: List<String>)
    fun deleteAccounts(accountIds: List<String>)
    fun getTaskType(): TaskType
}
