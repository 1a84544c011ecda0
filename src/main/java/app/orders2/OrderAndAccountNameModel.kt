/*
 * Joins an order with its account's name and id plus two optional ids.
 */
package app.orders2

import com.priratra.ontap.datasource.orders.model.OrderModel
import model.Model

data class OrderAndAccountNameModel(
    val order: OrderModel,
    val accountName: String,
    val accountId: String,
    val challengeId: String?,
    val beesAccountId: String?
) : Model
