/*
 * Holds three task counts, and its toString prints each count by name.
 */
package app.survey.task

data class CountAvailableTasksModel(
    val dailyTasks: Int,
    val coverageTasks: Int,
    val lastVisitsTasks: Int,
) {
    override fun toString(): String =
        "CountAvailableTasksModel(dailyTasks=$dailyTasks, coverageTasks=$coverageTasks, lastVisitsTasks=$lastVisitsTasks)"
}
