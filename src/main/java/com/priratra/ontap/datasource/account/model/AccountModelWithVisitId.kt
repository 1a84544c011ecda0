/*
 * Pairs an account model with its visit identifier, which may be absent.
 */
package com.priratra.ontap.datasource.account.model

data class AccountModelWithVisitId(
    val accountModel: AccountModel,
    val visitId: String?
)
