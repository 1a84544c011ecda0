/*
 * Sync-down step, run inside syncWithDefaultRetry, that downloads the cached account's orders,
 * replaces the stored orders, and then records the sync time in UTC.
 */
package sync3

import auth.cache.AuthCache
import app.bff.repository.BffRepository
import pillars.PillarsState
import com.priratra.ontap.sync.model.entity.SyncEntity
import orders.repository.OrderRepository
import orders.repository.OrderRepositoryImpl
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class SyncBffOrderRepository(
    private val bffRepository: BffRepository,
    orderRepository: OrderRepositoryImpl,
    private val authCache: AuthCache
) : SyncRepository() {
    /**
     * The constructor requires the implementation class, but the body uses it only through the
     * OrderRepository interface.
     */
    private val orderRepository: OrderRepository = orderRepository

    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState = syncWithDefaultRetry("SyncBffOrderRepository") {
        val accountId = authCache.accountId()
        val orders = bffRepository.api.getOrders(accountId)
        orderRepository.deleteAndInsertAll(orders)
        // The local time is shifted from the device zone to UTC: at UTC+2, 10:00 is saved as
        // 08:00.
        val lastOrderSync = LocalDateTime.now().atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
        // Reached only after the fetch and the replace succeed, so a failure keeps the previous
        // timestamp; the value carries no zone and means UTC.
        orderRepository.saveLastUpdatedAt(lastOrderSync)
    }
}
