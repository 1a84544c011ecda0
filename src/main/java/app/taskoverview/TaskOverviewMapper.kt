/*
 * Converts task overview DTOs to models: title becomes name, and a null tag list stays null.
 */
package app.taskoverview

import taskoverview.TaskOverviewModel
import taskoverview.TaskTag

fun TaskOverviewDto.toModel(): TaskOverviewModel {
    return TaskOverviewModel(
        name = this.title,
        order = this.order,
        accountIds = this.accountIds,
        tags = this.tags?.map { t -> TaskTag.tagStringToEnum(t) }
    )
}
