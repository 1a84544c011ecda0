/*
 * A container's name, description and whether it is returnable.
 */
package app.cart.model

data class ContainerModel(
    val name: String,
    val description: String,
    val returnable: Boolean
)
