/*
 * Talks to the remote visit services: createZalbeRen posts a request dated today and maps the
 * reply to a model, getTodaysVisits loads today's visits, and insert creates visits one at a time.
 * createZalbeRen turns four API and network exception types into Result.failure, while the other
 * two methods return cold flows whose errors surface to the collector.
 */
package app.visit.datasource

import auth.cache.AuthCache
import app.visit.ZalbeRenResponseDto
import app.visit.toModel
import app.visit.toZalbeRenModel
import app.visit2.ZalbeRenModel
import app.visit2.VisitModel
import app.visit2.VisitType
import app.visit2.toVisitCreateRequestDto
import app.visits.ZalbeRenBffApi
import app.visits.VisitsApi
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.toZalbeRenRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.retrofit.callbacks.ApiException
import status.VisitStatus
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class RemoteVisitDatasourceImpl (
    private val visitClient: VisitsApi,
    private val visitsUnplannedBFFClient: ZalbeRenBffApi,
    private val authCache: AuthCache
) : VisitDatasource {

    override suspend fun createZalbeRen(
        account: AccountModel,
        visitType: VisitType
    ): Result<ZalbeRenModel> {
        // The type check runs outside the try block, so a type outside UNPLANNED_GROUP reaches the
        // caller as a thrown exception, not a failed Result.
        if (!VisitType.UNPLANNED_GROUP.contains(visitType))
            throw IllegalArgumentException("Can't create Unplanned visit with type = $visitType")
        // Only the four exception types below are caught; any other exception propagates.
        try {
            // Defaulting date to today
            val today: LocalDate = LocalDate.now()
            // The same date goes into the request and the mapped model, so the two always agree.
            val unplannedRequest = account.toZalbeRenRequestDto(visitType, today)
            val response: ZalbeRenResponseDto = visitsUnplannedBFFClient.createZalbeRenBff(unplannedRequest)
            val zalbeRen: ZalbeRenModel = response.toZalbeRenModel(
                bdrId = authCache.owner(),
                accountModel = account,
                visitType = visitType,
                visitDate = today
            )
            return Result.success(zalbeRen)
        } catch (e: ApiException) {
            return Result.failure(e)
        } catch (e: ConnectException) {
            return Result.failure(e)
        } catch (e: SocketTimeoutException) {
            return Result.failure(e)
        } catch (e: UnknownHostException) {
            return Result.failure(e)
        }
    }

    override fun getTodaysVisits(): Flow<List<VisitModel>> {
        // The date is fixed when the flow is built, not when it is collected.
        val today = LocalDate.now()
        // Gives a zero-padded year-month-day string, used as both range bounds.
        val format: String = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(today)
        return flow {
            // A single page of at most 9999 visits is requested; any beyond that are not loaded.
            val wrapperResponse =  visitClient.getVisits(
                format,
                format,
                page = 0,
                pageSize = 9999
            )

            // Null and empty content both emit an empty list.
            if (wrapperResponse.content.isNullOrEmpty()) {
                emit(emptyList())
            } else {
                var listVisits: MutableList<VisitModel> = mutableListOf()
                // Status is compared against the CANCELLED value, so cancelled visits are dropped.
                wrapperResponse.content.filter {it.status != VisitStatus.CANCELLED.value}.forEach {
                    listVisits.add(it.toModel())
                }
                emit(listVisits)
            }
        }
    }

    /**
     * Visits are created in order, and the passed-in models are modified in place.
     */
    override fun insert(visits: List<VisitModel>): Flow<List<VisitModel>> {
        return flow {
            val visitsSynced: MutableList<VisitModel> = mutableListOf()
            visits.forEach { visit ->
                val newVisitResponse = visitClient.createVisit(visit.toVisitCreateRequestDto())
                // If a later request throws, earlier visits stay created remotely but nothing is
                // emitted.
                visit.visitId = newVisitResponse.visitId
                visit.isSynced = true
                visitsSynced.add(visit)
            }
            emit(visitsSynced)
        }
    }

}
