/*
 * Builds the tabbed order list, either by querying the local repository per status group or by
 * fetching all orders remotely first. Both paths end in combineOrders, which wraps the open and
 * completed lists into OrdersListModel tabs and picks SuccessState or EmptyState. The remote path
 * also normalises statuses, hands the orders to the repository and sorts them newest first before
 * splitting.
 */
package orders2

import app.featureflags.FeatureFlags
import app.features3.SyncFeature
import app.order.status.OrderListTab
import app.order.status.LabelledOrderStatus
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.orders.model.OrderModel
import orders.list.model.OrdersListModel
import orders.repository.OrderRepository
import orders.repository.OrderRepositoryImpl

class GetOrdersUseCaseImpl(
    repository: OrderRepositoryImpl,
    private val featureFlags: FeatureFlags,
) : GetOrdersUseCase {

    /**
     * Held as the OrderRepository interface although the constructor takes the concrete
     * implementation.
     */
    private val repository: OrderRepository = repository

    override suspend operator fun invoke(
        accountId: String,
        performRemoteSync: Boolean,
    ): RoomStateResult<List<OrdersListModel>> {
        return if (performRemoteSync) {
            fetchOrdersRemote(accountId)
        } else {
            fetchOrdersLocal(accountId)
        }
    }

    private suspend fun fetchOrdersLocal(accountId: String): RoomStateResult<List<OrdersListModel>> {
        // Each group's orderState values become the filter, so the local path makes two queries
        // and keeps whatever order the repository returns.
        val openStates = LabelledOrderStatus.OPEN_GROUP.mapTo(ArrayList()) { it.orderState }
        val openOrders = repository.getOrdersWithFilters(accountId, openStates)

        val completedStates = LabelledOrderStatus.COMPLETED_GROUP.mapTo(ArrayList()) { it.orderState }
        val completedOrders = repository.getOrdersWithFilters(accountId, completedStates)

        return combineOrders(openOrders, completedOrders)
    }

    private suspend fun fetchOrdersRemote(accountId: String): RoomStateResult<List<OrdersListModel>> {
        // The feature flag is read on every call and passed through as bffFeatureFlag.
        val result = repository.getAllByAccountId(
            accountId = accountId,
            bffFeatureFlag = featureFlags.isFeatureEnabled(
                SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC
            )
        )
        return when {
            result.isFailure -> {
                Logger.e(TAG, "Failed to fetch orders remotely. Account Id: $accountId")
                // The exception message may be null and is passed on as is.
                ApiResultError(result.exceptionOrNull()?.message)
            }

            else -> {
                // A successful but null result is treated like an empty list.
                val orders = result.getOrNull().orEmpty()

                // Each status goes through fromOrderState and back to its orderState, giving one
                // canonical form before saving and grouping; an empty list returns from
                // fetchOrdersRemote itself, skipping mapping, sorting and combining.
                val mappedOrders =
                    orders.ifEmpty {
                        repository.deleteOrders(emptyList())
                        return EmptyState()
                    }.map { it.copy(status = LabelledOrderStatus.fromOrderState(it.status).orderState) }
                repository.deleteOrders(mappedOrders)

                val sortedOrders = mappedOrders.sortedWith(PlacementDateComparator())

                // Orders whose status falls in neither group are dropped from both tabs.
                val openOrders = sortedOrders.filter { LabelledOrderStatus.OPEN_GROUP.contains(LabelledOrderStatus.fromOrderState(it.status)) }
                val completedOrders = sortedOrders.filter { LabelledOrderStatus.COMPLETED_GROUP.contains(LabelledOrderStatus.fromOrderState(it.status)) }

                combineOrders(openOrders, completedOrders)
            }
        }
    }

    companion object {
        private const val TAG = "GetOrdersUseCaseImpl"

        private fun combineOrders(
            openOrders: List<OrderModel>,
            completedOrders: List<OrderModel>
        ): RoomStateResult<List<OrdersListModel>> {
            val listToBeDisplayed = mutableListOf<OrdersListModel>()

            // Example: no open and three completed orders gives LAST_30_DAYS with three, then an
            // empty OPEN tab; both empty gives EmptyState.
            if (openOrders.isNotEmpty() || completedOrders.isNotEmpty()) {
                // The open tab comes first only when there are open orders
                if (openOrders.isNotEmpty()) {
                    listToBeDisplayed.add(OrdersListModel(OrderListTab.OPEN, openOrders))
                    listToBeDisplayed.add(OrdersListModel(OrderListTab.LAST_30_DAYS, completedOrders))
                } else {
                    listToBeDisplayed.add(OrdersListModel(OrderListTab.LAST_30_DAYS, completedOrders))
                    listToBeDisplayed.add(OrdersListModel(OrderListTab.OPEN, openOrders))
                }

                return SuccessState(listToBeDisplayed)
            }

            return EmptyState()
        }
    }
}
