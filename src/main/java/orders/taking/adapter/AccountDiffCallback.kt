/*
 * Tells DiffUtil how to compare account rows: two entries are the same row when their account ids
 * match, and need no redraw only when the whole objects are equal.
 */
package orders.taking.adapter

import androidx.recyclerview.widget.DiffUtil
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

class AccountDiffCallback : DiffUtil.ItemCallback<AccountModelWithVisitId>() {

    override fun areItemsTheSame(
        oldItem: AccountModelWithVisitId,
        newItem: AccountModelWithVisitId
    ): Boolean {
        return oldItem.accountModel.accountId == newItem.accountModel.accountId
    }

    override fun areContentsTheSame(
        oldItem: AccountModelWithVisitId,
        newItem: AccountModelWithVisitId
    ): Boolean {
        return oldItem == newItem
    }
}
