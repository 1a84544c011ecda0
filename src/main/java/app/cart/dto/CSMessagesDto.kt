/*
 * Carries one cart message with its type, module and text.
 */
package app.cart.dto

data class CSMessagesDto(
    val type: String,
    val module: String,
    val text: String
)

typealias MessagesDto = CSMessagesDto
