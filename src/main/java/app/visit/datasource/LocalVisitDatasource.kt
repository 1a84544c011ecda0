package app.visit.datasource

import app.visit2.CompleteVisitModel
import app.visit2.VisitModel

interface LocalVisitDatasource {

    suspend fun getAllVisits(): List<DbVisit>

    /**
     * This is the only non-suspending read, so callers must keep it off the main thread
     * themselves.
     */
    fun getAllSynchronized(): List<DbVisit>

    suspend fun findVisitIdByAccount(accountId: String, date: String): String?

    suspend fun updateVisitStatus(visitId: String)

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
    /**
     * Returns the inserted models, so callers can use the stored values rather than their input.
     */
    suspend fun insert(visits: List<VisitModel>): List<VisitModel>
    suspend fun deleteAndInsert(data: List<VisitModel>)
    suspend fun deleteVisits(visits: List<DbVisit>)

    /**
     * Both observers emit VisitModel lists; they differ only in the wrapper type returned.
     */
    fun observeVisits(ongoingOnly: Boolean): VisitFlow

    fun observeVisitsList(ongoingOnly: Boolean): MappedVisitFlow

    suspend fun isVisitSynchronized(modelVisit: VisitModel): Boolean

    suspend fun deleteVisitsByAccount(accountId: String)

    suspend fun getByIdQueryByVisitId(id: String): List<VisitModel>

    suspend fun getTodayVisitsByStatusQueryByVisitId(
        status: List<VisitStatus>,
    ): List<CompleteVisitModel>

    suspend fun getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(
        status: List<VisitStatus>,
    ): List<CompleteVisitModel>

    suspend fun getAllOnGoingVisits(): List<CompleteVisitModel>

    suspend fun getInitPosition(id: String): Long?
}
