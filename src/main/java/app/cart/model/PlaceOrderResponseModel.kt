/*
 * Holds a placed order's result; messages default to null when omitted.
 */
package app.cart.model

data class PlaceOrderResponseModel(
    val id: String,
    val messages: List<PlaceOrderMessagesModel>? = null,
    val order: PlaceOrderInfoModel,
    val vendorName: String
)
