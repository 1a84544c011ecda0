/*
 * Names an item package; its description may be null.
 */
package app.cart.dto

data class ItemPackageDto(
    val name: String,
    val description: String?
)
