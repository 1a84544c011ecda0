/*
 * Maps an entity to a TaskOverviewModel, resolving each tag name through TaskTag.getByName; null
 * tags stay null.
 */
package app.taskoverview2

import taskoverview.TaskOverviewModel
import taskoverview.TaskTag

fun TaskOverviewEntity.toModel() = TaskOverviewModel(
    id = this.id,
    name = this.name,
    order = this.order,
    accountIds = this.accountIds,
    tags = this.tags?.map { TaskTag.getByName(it) }
)
