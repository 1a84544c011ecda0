/*
 * A typed message from the cart, naming its source module and text.
 */
package app.cart.model

data class CSMessagesModel(
    val type: String,
    val module: String,
    val text: String
)

typealias MessagesModel = CSMessagesModel
