/*
 * Saves visits as a VisitSaver by handing the given list straight to the repository's local visit
 * datasource.
 */
package app.visit4

import app.visit.repository.VisitRepository
import app.visit2.VisitModel

class SaveVisitsUseCase(private val repository: VisitRepository) : VisitSaver {
    override suspend fun saveVisits(visits: ArrayList<VisitModel>) {
        val localDatasource = repository.localVisitDatasource
        localDatasource.saveVisits(visits)
    }
}
