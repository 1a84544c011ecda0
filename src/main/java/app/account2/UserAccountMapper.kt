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
