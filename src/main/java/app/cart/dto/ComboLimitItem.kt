/*
 * Holds a nullable consumed and total count pair, also reachable under the alias ComboLimitItem.
 */
package app.cart.dto

data class ComboLimitItemDto(
	val consumed: Int?,
	val total: Int?,
)

typealias ComboLimitItem = ComboLimitItemDto
