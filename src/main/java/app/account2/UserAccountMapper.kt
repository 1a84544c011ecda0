package app.account2

import app.account.model.UserAccountModel

/**
 * A null DTO gives a model with every field null instead of throwing.
 */
fun toModel(userAccountDto: UserAccountDto?): UserAccountModel =
    UserAccountModel(
        bdrId = userAccountDto?.bdrId,
        photo = userAccountDto?.photo,
        photoContentType = userAccountDto?.photoContentType,
        thirdPartyBdr = userAccountDto?.thirdPartyBdr
    )

/** The extension form that the remote datasource and the BFF mapper call. */
@JvmName("toModelOf")
fun UserAccountDto?.toModel(): UserAccountModel = toModel(this)
