package bdr

/**
 * One task of the rep's task history, with the accounts it was done at (BdrTaskHistoryDto, stored).
 */
data class BdrTasksEntity(
    val name: String,
    val category: String,
    val accountIds: List<String>,
)
