/*
 * Carries a user account's id, optional photo data and third-party flag.
 */
package app.account2

data class UserAccountDto(val bdrId: String, val photo: String?, val photoContentType: String?, val thirdPartyBdr: Boolean?)
