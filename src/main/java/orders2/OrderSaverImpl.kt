package orders2

import androidx.room.DateUtils
import app.cart.model.CSSummaryModel
import app.cart.model.CsComboModel
import app.cart.model.ItemsModel
import app.order.status.OrderChannel
import app.order.status.OrderStatus2
import app.orders2.ItemModel
import app.orders2.OrderCancellationModel
import com.priratra.ontap.datasource.orders.model.OrderModel
import orders.repository.OrderRepositoryImpl
import java.time.LocalDateTime

class OrderSaverImpl(
    private val repository: OrderRepositoryImpl,
): OrderSaver {

    override suspend fun saveOrder(
        accountId: String,
        customerName: String,
        cartItems: List<ItemsModel>,
        comboItems: List<CsComboModel>,
        summary: CSSummaryModel,
        comment: String?,
        deliveryDate: String?
    ) {
        // Combo items come before cart items in the stored item list.
        val mappedProducts = comboItems.map {
            ItemModel(
                sku = it.title,
                unit = it.price.unit.value,
                qty = it.quantity,
                total = it.price.total.value
            )
        } + cartItems.map {
            ItemModel(
                sku = it.name,
                unit = it.packageSimulation.browse.value,
                qty = it.quantity,
                total = it.subtotal
            )
        }
        // Every saved order starts as PLACED on the B2B_FORCE channel, with the current local time
        // as createdAt.
        val orderModel = OrderModel(
            customerId = accountId,
            organisationId = OrderChannel.B2B_FORCE.name,
            placementDate = DateUtils.parseDate(deliveryDate),
            currency = summary.discountAmount,
            uId = customerName,
            comments = comment,
            createdAt = LocalDateTime.now(),
            status = OrderStatus2.PLACED.name,
            subtotal = summary.subtotal,
            tax = summary.taxAmount,
            total = summary.total,
            items = mappedProducts,
            orderCancellation = OrderCancellationModel(null)
        )
        repository.deleteOrders(listOf(orderModel))
    }

}
