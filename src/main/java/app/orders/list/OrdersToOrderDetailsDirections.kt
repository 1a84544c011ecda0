/*
 * Navigation action from the orders list to order details that carries the order and a
 * revamp-navigation flag fixed at true. getArguments packs both into a new Bundle and stores the
 * order as Parcelable or Serializable, depending on which one OrderModel implements. equals,
 * hashCode and toString all use these same two values.
 */
package app.orders.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.orders.model.OrderModel
import java.io.Serializable

class OrdersToOrderDetailsDirections(
    private val order: OrderModel
) : NavDirections {
    private val usingRevampNavigation: Boolean = true

    override fun getActionId(): Int = R.id.action_fragmentOrdersList_to_fragmentOrderDetails

    override fun getArguments(): Bundle
        = run {
            val result = Bundle()
            // Parcelable is checked first, so a model that implements both is stored with
            // putParcelable; a model that implements neither throws when the arguments are built.
            if (Parcelable::class.java.isAssignableFrom(OrderModel::class.java)) {
                result.putParcelable("ORDER_EXTRA", order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderModel::class.java)) {
                result.putSerializable("ORDER_EXTRA", order as Serializable)
            } else {
                throw UnsupportedOperationException(OrderModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("USING_REVAMP_NAVIGATION", usingRevampNavigation)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrdersToOrderDetailsDirections) {
            return false
        }
        if (order != other.order) {
            return false
        }
        return usingRevampNavigation == other.usingRevampNavigation
    }

    override fun hashCode(): Int {
        // For example, with the flag true the hash is order.hashCode() * 31 + 1, which stays
        // consistent with equals because both compare the same two fields.
        return order.hashCode() * 31 + (if (usingRevampNavigation) 1 else 0)
    }

    override fun toString(): String {
        return "ActionFragmentOrdersListToFragmentOrderDetails(ORDEREXTRA=" + order +
                ", USINGREVAMPNAVIGATION=" + usingRevampNavigation + ")"
    }
}
