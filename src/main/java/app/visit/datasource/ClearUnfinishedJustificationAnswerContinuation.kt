/*
 * Clears unfinished answers by calling the DAO held by the local datasource directly.
 */
package app.visit.datasource

@Suppress("FunctionNaming")
class ClearUnfinishedJustificationAnswerContinuation(
    private val datasource: LocalVisitDatasourceImpl,
) {
    suspend operator fun invoke() =
        datasource.visitDao.clearUnfinishedSelneDorAnswer()
}
