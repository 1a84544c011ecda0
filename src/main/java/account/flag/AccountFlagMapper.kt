/*
 * Converts an entity to its model, copying account id and value unchanged and turning the string
 * flag id into its enum through AccountFlagType.accountFlagIdToEnum.
 */
package account.flag

import account.flag2.AccountFlagModel
import account.flag2.AccountFlagType

fun AccountFlagEntity.toModel(): AccountFlagModel = AccountFlagModel(
  accountId = accountId,
  flagId = AccountFlagType.accountFlagIdToEnum(flagId),
  value = value
)
