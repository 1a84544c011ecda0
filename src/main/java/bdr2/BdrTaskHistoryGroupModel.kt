package bdr2

/**
 * The rep's task history in its three lists; an empty list means no tasks of that kind.
 */
data class BdrTaskHistoryGroupModel(
    val openTasks: List<BdrTaskHistoryModel>,
    val effectiveTasks: List<BdrTaskHistoryModel>,
    val nonEffectiveTasks: List<BdrTaskHistoryModel>,
)
