package app.account.model

/** The signed-in rep's account as the user-accounts service describes it; any field may be absent. */
data class UserAccountModel(
    val bdrId: String?,
    val photo: String?,
    val photoContentType: String?,
    val thirdPartyBdr: Boolean?,
)
