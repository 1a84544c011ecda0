/*
 * Orders account models by ascending accountId, used to sort merged account lists.
 */
package accountlocal

import com.priratra.ontap.datasource.account.model.AccountModel

class AccountIdComparator : Comparator<AccountModel> {
    override fun compare(account1: AccountModel, account2: AccountModel): Int {
        return compareValues(account1.accountId, account2.accountId)
    }
}
