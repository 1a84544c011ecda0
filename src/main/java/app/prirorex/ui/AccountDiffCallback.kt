/*
 * Diff rules for the account list: rows match by account id, and a matched row is redrawn only
 * when the whole item differs by equality.
 */
package app.prirorex.ui

import androidx.recyclerview.widget.DiffUtil
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

internal class AccountDiffCallback : DiffUtil.ItemCallback<AccountModelWithVisitId>() {
    override fun areContentsTheSame(oldItem: AccountModelWithVisitId, newItem: AccountModelWithVisitId): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: AccountModelWithVisitId, newItem: AccountModelWithVisitId): Boolean {
        return oldItem.accountModel.accountId == newItem.accountModel.accountId
    }
}
