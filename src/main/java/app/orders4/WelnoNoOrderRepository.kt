/*
 * Fetches orders through the forms order service and returns them as a Resource of domain Orders,
 * with getResponse wrapping the API call.
 */
package app.orders4

import formsorder.FormsOrderService
import maintenance.Resource
import extensions.mapData
import com.dranero.android.crs.model.welnono.OrderListDTO
import com.dranero.android.crs.model.welnono.Orders
import app.welnono.repository.BaseRepository

class WelnoNoOrderRepository(private val dataSource: FormsOrderService): BaseRepository() {

    suspend fun getOrders(): Resource<List<Orders>> {
        // The result is converted through OrderListDtoMapper.
        return dataSource.getResponse { dataSource.api.getOrders() }.mapData(OrderListDtoMapper)
    }

    /**
     * A Kotlin object is a singleton, so every call passes the same mapper instance rather than a
     * new lambda.
     */
    private object OrderListDtoMapper : Function1<OrderListDTO, List<Orders>> {
        override fun invoke(orderList: OrderListDTO): List<Orders> {
            return orderList.toDomain()
        }
    }

}
