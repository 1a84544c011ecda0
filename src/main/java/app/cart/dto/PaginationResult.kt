/*
 * Generic result page whose items Gson fills from the key "items" or from the alternate keys
 * "combos", "content" or "deliveryWindows".
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class PaginationResultDto<T>(
	@SerializedName(alternate = ["combos", "content", "deliveryWindows"], value = "items")
	val items: List<T>?,
	val pagination: PaginationDto?,
)

typealias PaginationResult<T> = PaginationResultDto<T>
