package location

/**
 * The customer's address as the customer support screens cache it under "AddressModelKey". The
 * review screen builds a maintenance address from it when none is set yet; location holds three
 * comma-separated parts.
 */
data class AddressModel(
    val id: Int = 0,
    val street: String? = null,
    val number: String? = null,
    val district: String? = null,
    val location: String? = null,
    val zipCode: String? = null
)
