/*
 * Converts the transfer object into the domain model, turning the flag id string into the enum
 * type.
 */
package app.accountflag

import account.flag2.AccountFlagModel
import account.flag2.AccountFlagType

fun AccountFlagDto.toModel(): AccountFlagModel {
    return AccountFlagModel(
        accountId = accountId,
        flagId = AccountFlagType.accountFlagIdToEnum(flagId),
        value = value
    )
}
