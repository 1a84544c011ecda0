/*
 * Callback with one method, usable as a lambda, passing the chosen Orders.
 */
package listeners

import com.dranero.android.crs.model.welnono.Orders

internal fun interface OnOrdersListener {
    fun onOrdersSelected(orders: Orders)
}
