/*
 * Holds one stored contact as a non-null type and value pair.
 */
package app.account.entity

data class ContactEntity(
    val type: String,
    val value: String,
)
