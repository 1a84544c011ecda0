/*
 * Groups task history entries into open, effective and non-effective lists.
 */
package app.taskhistory.dto

data class BdrTaskHistoryGroupDto(
    val openTasks: List<BdrTaskHistoryDto>,
    val effectiveTasks: List<BdrTaskHistoryDto>,
    val nonEffectiveTasks: List<BdrTaskHistoryDto>
)
