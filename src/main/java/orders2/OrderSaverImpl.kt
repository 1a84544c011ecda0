/*
 * Builds an OrderModel from a checkout: combo and cart lines are mapped to ItemModel entries,
 * summary amounts are converted to doubles, and the single order is passed to the repository. The
 * order is stamped with the current time, PLACED status and the B2B_FORCE channel.
 */
package orders2

import androidx.room.DateUtils
import app.cart.model.CSSummaryModel
import app.cart.model.CsComboModel
import app.cart.model.ItemsModel
import app.order.status.OrderChannel
import app.order.status.LabelledOrderStatus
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
        // Combo lines come first in the item list, then cart lines; combos price by unit price
        // while cart items use the packageSimulation browse value.
        val mappedProducts = comboItems.map {
            ItemModel(
                name = it.title,
                price = it.price.unit.value.toDouble(),
                quantity = it.quantity.toLong(),
                total = it.price.total.value.toDouble()
            )
        } + cartItems.map {
            ItemModel(
                name = it.name,
                price = it.packageSimulation.browse.value.toDouble(),
                quantity = it.quantity.toLong(),
                total = it.subtotal.toDouble()
            )
        }
        // customerName is stored in orderNumber and comment in paymentMethod; the cancellation
        // holds null.
        val orderModel = OrderModel(
            accountId = accountId,
            channel = OrderChannel.B2B_FORCE.name,
            deliveryDate = DateUtils.parseDate(deliveryDate.orEmpty()),
            discount = summary.discountAmount.toDouble(),
            orderNumber = customerName,
            paymentMethod = comment,
            placementDate = LocalDateTime.now(),
            status = LabelledOrderStatus.PLACED.name,
            subtotal = summary.subtotal.toDouble(),
            tax = summary.taxAmount.toDouble(),
            total = summary.total.toDouble(),
            items = mappedProducts,
            cancellation = OrderCancellationModel(null)
        )
        // Sent as a one-element list.
        repository.deleteOrders(listOf(orderModel))
    }

}
