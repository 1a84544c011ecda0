package app.bff.sync

import app.bff.api.SyncApi
import auth.cache.AuthCache
import app.features.FeatureToggle
import app.model.bff.BffDownEssentialModel
import app.model.bff.BffDownNonEssentialModel
import app.model.bff.BffSendPhotosAndTasksRequestModel
import app.model.bff.BffSendPhotosAndTasksResponseModel
import app.model.bff.toDto
import app.visit2.BffVisitCreateResponse as VisitCreateResponse
import app.visit.toBffDto
import app.visit.toModel
import app.visit2.VisitModel
import app.visit2.toVisitCreateRequestDto
import bff.dto.toModel
import bff.dto.toModel as toEssentialModel

class BffSyncRemoteDataSource(
    private val client: SyncApi,
    private val accountDisplayNameFeatureFlag: FeatureToggle,
    private val authCache: AuthCache
) : SyncDataSource {

    override suspend fun sendPhotosAndTasks(request: BffSendPhotosAndTasksRequestModel): BffSendPhotosAndTasksResponseModel {
        return client.syncUpPhotosAndTasks(
            bdrId = authCache.bdrId,
            vendorId = authCache.vendorId,
            request = request.toDto()
        ).toModel()
    }

    /**
     * The vendorId argument is sent as the start date (SyncEssentialRepository passes the current
     * date). The bdrId and vendorId headers always come from the auth cache.
     */
    override suspend fun getEssential(vendorId: String): BffDownEssentialModel {
        // The account display name toggle is read on every call and passed to the mapper.
        return client.syncDownEssential(
            startDate = vendorId,
            bdrId = authCache.bdrId,
            vendorId = authCache.vendorId,
        ).data.toEssentialModel(accountDisplayNameFeatureFlag.isEnabled)
    }

    /**
     * The vendorId argument is sent as the bdrId, in the query and the header; the vendorId header
     * comes from the auth cache.
     */
    override suspend fun getNonEssential(vendorId: String, lastSyncDate: String): BffDownNonEssentialModel {
        return client.syncDownNonEssential(
            bdrId = vendorId,
            flagDate = lastSyncDate,
            bdrIdHeader = vendorId,
            vendorId = authCache.vendorId
        ).data.toModel()
    }

    override suspend fun sendVisits(visits: Map<Int, VisitModel>): List<VisitCreateResponse> {
        return client.syncUpVisits(
            visits = visits.map {
                // The map key is passed into each visit's DTO. The request list follows the map's
                // iteration order.
                it.value.toVisitCreateRequestDto().toBffDto(it.key) },
            bdrId = authCache.bdrId,
            vendorId = authCache.vendorId
        ).map { it.toModel() }
    }
}
