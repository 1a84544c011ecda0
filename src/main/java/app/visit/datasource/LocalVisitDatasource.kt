/*
 * Contract for the local visit store. It covers querying visits by account, id and status, saving,
 * replacing and deleting them, and marking justification and end-of-route state. It also lets
 * callers observe changes. Most calls suspend. getAllSynchronized is the exception and returns its
 * list directly, while the observe methods return flows that emit mapped lists.
 */
package app.visit.datasource

import app.visit2.CompleteVisitModel
import app.visit2.VisitModel
import app.visit2.VisitModel as DbVisit

interface LocalVisitDatasource {

    suspend fun getAllVisits()

    fun getAllSynchronized(): List<DbVisit>

    suspend fun hasVisitOnTodaysRouteFor(visitId: String): Boolean

    suspend fun countTodayVisitsFor(accountId: String): Int

    @Suppress("NestedBlockDepth")
    suspend fun updateVisitsToEndRouteStatus()

    /**
     * Limpa todas as justificativas dos
     * visitas não finalizadas.
     */
    suspend fun clearUnfinishedSelneDorAnswer()
    suspend fun clearUnfinishedEndRouteVisitsStatus()
    suspend fun saveVisits(visits: List<DbVisit>)
    suspend fun insert(visits: List<VisitModel>): List<VisitModel>
    suspend fun deleteAndInsert(data: List<VisitModel>)
    suspend fun deleteVisits(visits: List<DbVisit>)
    suspend fun updateVisitToJustified(visit: VisitModel): Boolean
    suspend fun saveSelneDorAnswer(account: String, reason: String)
    suspend fun update(visits: List<VisitModel>)

    /**
     * Both observe methods return wrappers over CompleteVisitModel lists, so collectors receive
     * plain VisitModel lists; what ongoingOnly filters is left to the implementation.
     */
    fun observeVisits(ongoingOnly: Boolean): VisitFlow

    fun observeVisitsList(ongoingOnly: Boolean): MappedVisitFlow

    suspend fun deleteVisitsByAccount(accountId: String)

    suspend fun getByIdQueryByVisitId(id: String): List<VisitModel>

    suspend fun getTodayVisitsByStatusQueryByVisitId(
        status: List<String>,
    ): List<VisitModel>

    suspend fun getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(
        status: List<String>,
    ): List<VisitModel>

    suspend fun getAllOnGoingVisits(): List<VisitModel>

    suspend fun getInitPosition(id: String): Long?
}
