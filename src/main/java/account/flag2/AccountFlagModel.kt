/*
 * Parcelable account flag that reports whether its type is a red flag and converts to a storage
 * entity.
 */
package account.flag2

import account.flag.AccountFlagEntity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountFlagModel(
    val accountId: String,
    val flagId: AccountFlagType,
    val value: Int
) : Parcelable {
    val isRedFlag: Boolean
        get() = AccountFlagType.RED_FLAGS.contains(flagId)

    /**
     * Stores the enum's string flagId, not its constant name.
     */
    internal fun toEntity() = AccountFlagEntity(
        accountId = accountId,
        flagId = flagId.flagId,
        value = value
    )
}
