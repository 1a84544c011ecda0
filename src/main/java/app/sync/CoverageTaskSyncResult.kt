package app.sync

/**
 * What a delete-then-insert in one Room transaction returned: the rows deleted (-1 on a database
 * error) and the row ids inserted, one per entity or a single one (-1 for a failed insert).
 * isThereErrorOnDeleteAndInsertAll reads it.
 */
data class CoverageTaskSyncResult(
    val deletionResult: Int? = null,
    val multipleInsertionResult: LongArray? = null,
    val singleInsertionResult: Long? = null,
)
