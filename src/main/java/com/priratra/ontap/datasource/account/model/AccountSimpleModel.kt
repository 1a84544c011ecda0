/*
 * Holds only an account's identifier and name, as a lighter account form.
 */
package com.priratra.ontap.datasource.account.model

data class AccountSimpleModel(
    val accountId: String,
    val name: String
)
