/*
 * Holds one account flag as a raw string flag id and an integer value.
 */
package account.flag

data class AccountFlagEntity(
  val accountId: String,
  val flagId: String,
  val value: Int
)
