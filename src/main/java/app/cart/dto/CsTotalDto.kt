/*
 * Wraps one non-null float total; CsTotalDto aliases this same class.
 */
package app.cart.dto

data class CSTotalDto(val value: Float)

typealias CsTotalDto = CSTotalDto
