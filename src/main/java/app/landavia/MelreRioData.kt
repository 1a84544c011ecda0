package app.landavia

/**
 * Task justification data
 *
 * @param visitId visit identifier
 * @param accountId a POC identifier
 * @param totalTasks total amount of task
 * @param openTasks total amount of "OPEN" task
 * @property pocName POC name
 * @property challengeId challenge identifier
 */
data class MelreRioData(
    val visitId: String?,
    val accountId: String?,
    val totalTasks: Int,
    val openTasks: Int,
    val pocName: String?,
    val challengeId: String?,
)
