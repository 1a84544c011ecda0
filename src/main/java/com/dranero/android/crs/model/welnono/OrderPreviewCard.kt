/*
 * Holds display data for one order card. By default it has empty strings, DELIVERED status and no
 * selection change.
 */
package com.dranero.android.crs.model.welnono

data class OrderPreviewCard(
    val orderId: String = String(),
    val orderStatus: OrderStatus = OrderStatus.DELIVERED,
    val deliveredBy: String = String(),
    val deliveredOn: String = String(),
    val canChangeSelection: Boolean = false
)
