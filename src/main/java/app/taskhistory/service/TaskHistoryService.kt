package app.taskhistory.service

import app.survey.task.TaskStatus as TaskQuery
import app.survey.task.TaskType

/**
 * Contract only; nothing here fixes behaviour on empty or missing input.
 */
interface TaskHistoryService {
    fun fetchTasks(query: TaskQuery, accountLimit: Int?): List<TaskType>
    fun count(taskType: TaskType): Long
    /**
     * As a vararg, this may be called with no queries at all.
     */
    fun groupByCategory(vararg queries: TaskQuery): List<Pair<String, TaskQuery>>
    fun replaceTasks(fromQuery: TaskQuery, toQuery: TaskQuery, accountIds: List<String>)
    fun deleteAccounts(accountIds: List<String>)
    fun getTaskType(): TaskType
}
