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
     * The vendorId argument is sent as resourceId. The vendorId header always comes from the auth
     * cache, so the two values can differ.
     */
    override suspend fun getEssential(vendorId: String): BffDownEssentialModel {
        // The account display name toggle is read on every call and passed to the mapper.
        return client.syncDownEssential(
            token = authCache.accessToken(),
            vendorId = authCache.vendorId,
            resourceId = vendorId,
        ).data.toEssentialModel(accountDisplayNameFeatureFlag.isEnabled)
    }

    /**
     * As in getEssential, the argument is sent as resourceId, not as the vendor header.
     */
    override suspend fun getNonEssential(vendorId: String, lastSyncDate: String): BffDownNonEssentialModel {
        return client.syncDownNonEssential(
            token = authCache.accessToken(),
            vendorId= authCache.vendorId,
            resourceId = vendorId,
            lastSyncDate = lastSyncDate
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
