/*
 * Carries a task overview's title, order, account ids and optional tags.
 */
package app.taskoverview

data class TaskOverviewDto(
    val title: String,
    val order: Long,
    val accountIds: List<String>,
    val tags: List<String>?
)
