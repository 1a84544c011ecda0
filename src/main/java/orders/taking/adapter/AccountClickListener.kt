/*
 * Forwards a throttled click on an account row to its holder's onItemClicked callback, passing the
 * account and position captured when the listener was built.
 */
package orders.taking.adapter

import android.view.View
import app.ui.click.AbstractThrottledClickListener
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

class AccountClickListener(
    private val viewHolder: AccountListAdapter.AccountViewHolder,
    private val account: AccountModelWithVisitId,
    private val position: Int
) :
    AbstractThrottledClickListener(0) {
    override fun onThrottledClick(v: View) {
        viewHolder.onItemClicked.invoke(account, position)
    }
}
