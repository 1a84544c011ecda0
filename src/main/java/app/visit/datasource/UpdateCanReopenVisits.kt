/*
 * Asks the reopen use case to split the given visits, then stores true for visits that can reopen
 * and false for the rest.
 */
package app.visit.datasource

import app.visit2.VisitModel

class UpdateCanReopenVisits(
    private val outerDatasource: LocalVisitDatasourceImpl,
    private val visits: List<VisitModel>
) {

    suspend operator fun invoke() {
        // listOf wraps the whole list as one group, so the loop runs exactly once.
        listOf(visits).forEach { group ->
            val canReopenedVisitsResult = outerDatasource.canReopenedUseCase.canReopenVisits(group)
            outerDatasource.visitDao.updateCanReopenVisitList(
                canReopenedVisitsResult.listToReopen,
                canReopen = true
            )
            outerDatasource.visitDao.updateCanReopenVisitList(
                canReopenedVisitsResult.listToNotReopen,
                canReopen = false
            )
        }
    }

}
