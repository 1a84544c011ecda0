package app.account.model

/**
 * The signed-in rep's own account as the backend's user-accounts payload gives it; every field may
 * be missing.
 */
data class UserAccountModel(
    val bdrId: String?,
    val photo: String?,
    val photoContentType: String?,
    val thirdPartyBdr: Boolean?
)
