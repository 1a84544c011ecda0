/*
 * Maps a task overview model to its entity, turning tags into their enum names. Null tags stay
 * null.
 */
package taskoverview

import app.taskoverview2.TaskOverviewEntity

fun TaskOverviewModel.toEntity(): TaskOverviewEntity {
    return TaskOverviewEntity(
        id = id,
        name = name,
        order = order,
        accountIds = accountIds,
        tags = tags?.map { tag -> tag.name }
    )
}
