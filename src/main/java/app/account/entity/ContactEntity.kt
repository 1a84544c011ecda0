package app.account.entity

/**
 * Both fields are non-null, so every stored contact needs a type and a value.
 */
internal data class ContactEntity(
    val type: String,
    val value: String,
)
