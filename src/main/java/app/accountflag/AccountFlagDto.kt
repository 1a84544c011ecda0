/*
 * Holds an account id, a raw flag id string and an integer value.
 */
package app.accountflag

data class AccountFlagDto(
    val accountId: String,
    val flagId: String,
    val value: Int
)
