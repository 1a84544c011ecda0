/*
 * Pairs one account entity with its list of flag entities so both can be mapped together.
 */
package com.priratra.ontap.datasource.account.model

import app.account.entity.AccountEntity
import account.flag.AccountFlagEntity

data class AccountAndFlagsModel(
    val accountEntity: AccountEntity,
    val flagsEntity: List<AccountFlagEntity>
)
