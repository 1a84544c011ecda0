/*
 * Declares the standalone sync fetches, each an independent suspend call that returns models, not
 * transport objects.
 */
package app.bff.sync

import account.flag2.AccountFlagModel as AccountFlag
import dashboard.CategoryMidaLinResponse as MidaLin
import app.model.bff.BffSyviRelModel
import com.priratra.ontap.datasource.orders.model.OrderModel as Order
import app.pridato.SelneDorOptionModel as SelneDor

interface StandAloneSyncDataSource {
    suspend fun getSollaLio(accountId: String, tenantId: String): List<AccountFlag>
    suspend fun getPocKpis(): List<MidaLin>
    suspend fun getUserKpis(): BffSyviRelModel
    suspend fun getVisitJustifications(): List<SelneDor>
    /**
     * The result is a single flat list of orders.
     */
    suspend fun getOrders(orderId: String): List<Order>
}
