/*
 * Holds a delivery address, with its coordinates kept as strings until mapping.
 */
package account.mapping

data class AddressDto(
    val address: String,
    val city: String,
    val latitude: String?,
    val longitude: String?,
    val state: String,
    val zipCode: String?
)
