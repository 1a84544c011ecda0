/*
 * Adapts VisitDao to the LocalVisitDatasource contract, converting rows to VisitModel on the way
 * out and to entities on the way in. Reads pass straight through, and the two observe methods wrap
 * a DAO query in VisitFlow or MappedVisitFlow. Writes come in two kinds: insert, deleteAndInsert
 * and updateVisitToJustified finish before they return. update, saveVisits, deleteVisitsByAccount
 * and the SelneDor methods are launched in updateScope and return before anything is written.
 * update calls saveVisits from inside its own launched coroutine, so the reopen-flag write is only
 * started after the plain DAO write has returned.
 */
package app.visit.datasource

import app.survey.task.TaskCategory
import app.visit2.VisitModel
import app.visit2.toEntity
import app.visit2.toVisitModel
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.visit.dao.VisitDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import visit.toModel
import elvero.GetCanReopenedUseCase

class LocalVisitDatasourceImpl(
    internal val visitDao: VisitDao,
    internal val canReopenedUseCase: GetCanReopenedUseCase,
    private val updateScope: CoroutineScope
) : LocalVisitDatasource {

    /**
     * Builds the subtype list that both observe queries take. Passing true yields an empty list.
     * Passing false yields one subType for each entry of TaskCategory.volumeCoverageSubTypes, so
     * three categories give a three-element list.
     */
    private fun getVolumeSubTypes(forceVolumeSubTypes: Boolean) =
        if (forceVolumeSubTypes) {
            emptyList()
        } else {
            TaskCategory.volumeCoverageSubTypes.map { it.subType }
        }

    /**
     * Reads today's visits and wraps the query in VisitFlow, whereas observeVisitsList below reads
     * all visits and wraps them in MappedVisitFlow.
     */
    override fun observeVisits(forceVolumeSubTypes: Boolean) =
        VisitFlow(visitDao.getTodaysVisitsQueryByVisitId(getVolumeSubTypes(forceVolumeSubTypes)))

    override suspend fun hasVisitOnTodaysRouteFor(visitId: String) =
        visitDao.hasVisitOnTodaysRouteFor(visitId)

    override suspend fun countTodayVisitsFor(visitId: String) =
        visitDao.countTodayVisitsFor(visitId)

    override suspend fun clearUnfinishedEndRouteVisitsStatus() =
        visitDao.clearUnfinishedEndRouteVisitsStatus()

    override fun observeVisitsList(forceVolumeSubTypes: Boolean) =
        MappedVisitFlow(visitDao.getAllQueryByVisitId(getVolumeSubTypes(forceVolumeSubTypes)))

    /**
     * This is not a suspend function, so the DAO read and the mapping both run on the caller's
     * thread.
     */
    override fun getAllSynchronized() = visitDao.getAllSynchronized().map { it.toModel() }

    override suspend fun getInitPosition(routeDate: String) = visitDao.getInitPosition(routeDate)

    override suspend fun getByIdQueryByVisitId(visitId: String): List<VisitModel> =
        visitDao.getByIdQueryByVisitId(visitId).map { it.toVisitModel() }

    override suspend fun getAllOnGoingVisits(): List<VisitModel> =
        visitDao.getAllOnGoingVisits().map { it.toModel() }

    override suspend fun getTodayVisitsByStatusQueryByVisitId(status: List<String>): List<VisitModel> =
        visitDao.getTodayVisitsByStatusQueryByVisitId(status).map { it.toVisitModel() }

    override suspend fun getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(status: List<String>): List<VisitModel> =
        visitDao.getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(status)
            .map { it.toModel() }

    /**
     * Returns the same list it was given, once the DAO insert has completed.
     */
    override suspend fun insert(visits: List<VisitModel>) =
        visits.also {
            visitDao.insert(it.map(VisitModel::toEntity))
        }

    override suspend fun deleteAndInsert(visits: List<VisitModel>) =
        visitDao.deleteAndInsert(
            visits.map(VisitModel::toEntity)
        )

    override suspend fun updateVisitsToEndRouteStatus() =
        visitDao.updateVisitsToEndRouteStatus()

    /**
     * The result is false only when the DAO update returns exactly -1. Any other value, including
     * 0 rows, counts as success, so a visit with no matching row still returns true.
     */
    override suspend fun updateVisitToJustified(visit: VisitModel): Boolean {
        with(visit) {
            // The update runs in the update scope's context
            val query = withContext(updateScope.coroutineContext) {
                Logger.d(
                    TAG,
                    "Running updateVisitToJustified: " +
                        "visitId $visitId," +
                        "justificationDateTime $justificationDateTime," +
                        "routeFinishJustification $routeFinishJustification"
                )
                visitDao.update(listOf(visit.toEntity()))
            }
            if (query == -1) {
                Logger.e(
                    "Error updateVisitToJustified: " +
                        "visitId $visitId," +
                        "justificationDateTime $justificationDateTime," +
                        "routeFinishJustification $routeFinishJustification"
                )
                return false
            }
            return true
        }
    }

    override suspend fun saveVisits(visits: List<VisitModel>) {
        // launch returns at once, so the caller resumes before any row is written, and errors
        // surface in updateScope rather than here. The deleteVisitsByAccount and
        // saveSelneDorAnswer methods and the justification clear below behave the same
        // way.
        // Only the visits' reopen flags are written: a row written whole from the caller's model
        // would undo what was written since it was read (the route end's status).
        updateScope.launch { UpdateCanReopenVisits(this@LocalVisitDatasourceImpl, visits)() }
    }

    // What the repository's removeVisits names: the visits written back (an upload's isSynced, a
    // justification), as update does.
    override suspend fun deleteVisits(visits: List<VisitModel>) = update(visits)

    override suspend fun deleteVisitsByAccount(account: String) {
        updateScope.launch {
            visitDao.deleteVisitsByAccount(account)
        }
    }

    override suspend fun saveSelneDorAnswer(account: String, reason: String) {
        updateScope.launch {
            visitDao.saveSelneDorAnswer(account, reason)
        }
    }

    override suspend fun clearUnfinishedSelneDorAnswer() {
        updateScope.launch {
            visitDao.clearUnfinishedSelneDorAnswer()
        }
    }

    /**
     * Entities are built inside the launched coroutine, so the visits list is read after the
     * caller has already resumed. Callers must not assume the rows are written when this returns.
     */
    override suspend fun update(visits: List<VisitModel>) {
        updateScope.launch {
            with(visitDao) {
                visits.map { it.toEntity() }.also {
                    update(it)
                    // After the plain write, saveVisits starts a second launch that sets the
                    // visits' reopen flags.
                    saveVisits(visits)
                }
            }
        }
    }

    /**
     * Reads every synchronized visit and hands the whole set to saveVisits, which rewrites their
     * reopen flags. The method returns Unit, not the list.
     */
    override suspend fun getAllVisits() {
        visitDao.getAllSynchronized().map { it.toModel() }.also { saveVisits(it) }
    }

    companion object {
        /**
         * Used only as the tag for the debug log in updateVisitToJustified.
         */
        private const val TAG = "LocalVisitDataSourceImpl"
    }
}
