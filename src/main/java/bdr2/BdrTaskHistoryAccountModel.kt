package bdr2

/**
 * An account a history task was done at; the name is null when the source has none.
 */
data class BdrTaskHistoryAccountModel(
    val accountId: String,
    var name: String?,
)
