/*
 * Holds one account contact as a type string and its value.
 */
package account.mapping

data class ContactDto(
    val type: String,
    val value: String
)
