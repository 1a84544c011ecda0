/*
 * Result of placing an order for one cart, with an id, order info, a vendor name and messages that
 * default to null.
 */
package app.cart.dto

data class PlaceOrderResponseCartDto(
	val id: String,
	val messages: List<PlaceOrderResponseMessagesDto>? = null,
	val order: PlaceOrderResponseInfoDto,
	val vendorName: String,
)

typealias PlaceOrderCart = PlaceOrderResponseCartDto
