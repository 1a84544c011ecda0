/*
 * Downloads every order for the cached id inside a retry wrapper and normalizes each order's
 * status. It then replaces the stored orders and records the sync time as a UTC wall-clock value.
 */
package com.priratra.ontap.orders.sync

import ontap.sync.retry.syncWithDefaultRetry
import pillars.PillarsState
import com.priratra.ontap.sync.model.entity.SyncEntity
import sync.repository.SyncRepository
import orders.repository.OrderRepository
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import auth.cache.AuthCache
import app.order.status.LabelledOrderStatus

class SyncOrderRepository(
    val repository: OrderRepository,
    val authCache: AuthCache,
) : SyncRepository() {

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState =
        syncWithDefaultRetry(REPO_NAME) {
            // The BDR id is read inside the retried block, so each attempt fetches again with the
            // currently cached token's id.
            val orderModels = repository.remoteDatasource.fetchAllOrders(
                bdrId = authCache.bdrId
            )

            repository.deleteAndInsertAll(
                orders = orderModels.map { model ->
                    model.copy(status = LabelledOrderStatus.fromOrderState(model.status).orderState)
                }
            )

            // Converts the local time to UTC. For example, 10:00 at UTC+2 is stored as 08:00 with
            // no zone.
            repository.saveLastUpdatedAt(receivedAt = LocalDateTime.now().atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime())
        }

    companion object {
        private const val REPO_NAME = "SyncOrderRepository"
    }
}
