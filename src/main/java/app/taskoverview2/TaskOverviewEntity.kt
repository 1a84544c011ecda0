/*
 * Stores a task overview; id defaults to 0 and tags default to null.
 */
package app.taskoverview2

data class TaskOverviewEntity(
    val id: Long = 0,
    val name: String,
    val order: Long,
    val accountIds: List<String>,
    val tags: List<String>? = null
)
