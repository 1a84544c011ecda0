/*
 * Counts the red flags in a flag list; a null list gives zero.
 */
package account.flag2

fun getRedFlagsCount(list: List<AccountFlagModel>?): Int {
    return list?.fold(0) { acc, accountFlagModel ->
        if (accountFlagModel.isRedFlag)
            acc.plus(1)
        else
            acc
    } ?: 0
}
