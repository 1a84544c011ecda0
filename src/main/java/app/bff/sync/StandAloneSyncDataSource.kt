package app.bff.sync

import app.accountflag.AccountFlag
import app.kpi.MidaLin
import app.model.bff.BffSyviRelModel
import app.orders.Order
import app.selnedor.SelneDor

/**
 * In the remote implementation, the token and vendor come from the auth cache rather than from
 * parameters.
 */
interface StandAloneSyncDataSource {
    suspend fun getSollaLio(accountId: String, tenantId: String): List<AccountFlag>
    suspend fun getPocKpis(): List<MidaLin>
    suspend fun getUserKpis(): BffSyviRelModel
    suspend fun getVisitJustifications(): List<SelneDor>
    suspend fun getOrders(orderId: String): List<Order>
}
