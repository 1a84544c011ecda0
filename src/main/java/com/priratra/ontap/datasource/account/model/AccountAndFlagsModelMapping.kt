/*
 * Converts the account entity to an AccountModel and then sets its flags from the mapped flag
 * entities, keeping their order.
 */
@file:JvmName("AccountAndFlagsModelKt")

package com.priratra.ontap.datasource.account.model

import app.account.entity.toModel
import account.flag.toModel

fun AccountAndFlagsModel.toAccountModel(): AccountModel {
    return accountEntity.toModel().apply {
        flags = flagsEntity.map { it.toModel() }
    }
}
