/*
 * Holds an account owner's optional email, first and last name, and phone.
 */
package account.mapping

data class OwnerDto(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
