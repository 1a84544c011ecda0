/*
 * Implements StandAloneSyncDataSource by calling StandaloneApi and converting the data in each
 * response into models. The vendorId, and the bdrId for calls without parameters, are read from
 * AuthCache on each call.
 */
package app.bff.sync

import app.accountflag.toModel
import app.bff.api.StandaloneApi
import auth.cache.AuthCache
import app.kpi.dto.toModel
import app.orders.dto.toModels
import selnedor.toModel
import bff.dto.toModel as toSyviRelModel

internal class BffStandAloneSyncRemoteDataSource(
    private val client: StandaloneApi,
    private val authCache: AuthCache,
) : StandAloneSyncDataSource {

    /**
     * accountId goes out as both the bdrId query value and the bdrId header, and tenantId is sent
     * as the flag date.
     */
    override suspend fun getSollaLio(accountId: String, tenantId: String) =
        client.getFlags(
            bdrId = accountId,
            flagDate = tenantId,
            bdrIdHeader = accountId,
            vendorId = authCache.vendorId,
        ).data.map { it.toModel() }

    override suspend fun getPocKpis() =
        client.getPocKpis(bdrId = authCache.bdrId, vendorId = authCache.vendorId)
            .data.map { it.toModel() }

    /**
     * The whole data payload becomes one model, not a list.
     */
    override suspend fun getUserKpis() =
        client.getSyviRel(bdrId = authCache.bdrId, vendorId = authCache.vendorId).data.toSyviRelModel()

    override suspend fun getVisitJustifications() =
        client.getSelneDor(bdrId = authCache.bdrId, vendorId = authCache.vendorId)
            .data.map { it.toModel() }

    /**
     * orderId is sent as the bdrId in query and header, and flatMap joins the orders from every
     * response item into one flat list.
     */
    override suspend fun getOrders(orderId: String) =
        client.getOrders(
            bdrId = orderId,
            bdrIdHeader = orderId,
            vendorId = authCache.vendorId,
        ).data.flatMap { it.toModels() }
}
