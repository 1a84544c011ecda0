/*
 * Serves visit lookups by id, deletes, and today's visits by status from the local visit data
 * source, logging lookups that find nothing.
 */
package app.visit.repository

import app.visit.datasource.LocalVisitDatasource
import app.visit.datasource.VisitDatasource
import app.visit2.VisitModel
import com.priratra.ontap.common.log.ILogger
import java.util.NoSuchElementException

class VisitRepository(
    val localVisitDatasource: LocalVisitDatasource,
    val remoteVisitDatasource: VisitDatasource,
    private val logger: ILogger
) {

    /**
     * On an empty result this logs the error and then first() throws NoSuchElementException, so
     * callers never receive null. With duplicates, the first row returned by the data source wins.
     */
    suspend fun getById(visitId: String): VisitModel {
        val visitList: List<VisitModel> = localVisitDatasource.getByIdQueryByVisitId(visitId)
        if(visitList.isEmpty()) logger.e(
            "VisitRepository",
            "Visit not found with given visitId: $visitId",
            NoSuchElementException()
        )
        return visitList.first()
    }

    /** The local visits with this id; none for a null id. */
    suspend fun getVisits(visitId: String?): List<VisitModel> =
        visitId?.let { localVisitDatasource.getByIdQueryByVisitId(it) }.orEmpty()

    suspend fun removeVisits(visits: List<VisitModel>){
        localVisitDatasource.deleteVisits(visits)
    }

    /**
     * The status strings pass unchanged to the local data source query.
     */
    suspend fun getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(status: List<String>) =
        localVisitDatasource.getTodayVisitsByStatusWithoutAssociateAccountQueryByVisitId(status)

}
