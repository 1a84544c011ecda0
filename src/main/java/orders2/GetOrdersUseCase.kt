/*
 * Contract for loading orders grouped into tabs, from remote or cache.
 */
package orders2

import app.state.RoomStateResult
import orders.list.model.OrdersListModel

interface GetOrdersUseCase {
    suspend operator fun invoke(accountId: String, performRemoteSync: Boolean): RoomStateResult<List<OrdersListModel>>
}
