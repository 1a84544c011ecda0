/*
 * Task overview data; id defaults to 0, and tags are mutable, nullable and null by default.
 */
package taskoverview

data class TaskOverviewModel(
    val id: Long = 0,
    val name: String,
    val order: Long,
    val accountIds: List<String>,
    var tags: List<TaskTag>? = null
)
