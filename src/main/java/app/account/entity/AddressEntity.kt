/*
 * Holds a stored address, where every part, including the coordinates, may be null.
 */
package app.account.entity

data class AddressEntity(
    val address: String?,
    val city: String?,
    val latitude: Double?,
    val longitude: Double?,
    val state: String?,
    val zipCode: String?
)
