/*
 * Delivery date as an unparsed string, defaulting to null when omitted.
 */
package app.cart.dto

data class DeliveryDto(val date: String? = null)
