/*
 * Holds a done count and an all count, printed by name.
 */
package app.survey.task

data class CountSummaryTasksModel(
    val doneTasks: Int,
    val allTasks: Int,
) {
    override fun toString(): String = "CountSummaryTasksModel(doneTasks=$doneTasks, allTasks=$allTasks)"
}
