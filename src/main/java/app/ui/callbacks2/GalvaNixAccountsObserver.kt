package app.ui.callbacks2

import android.view.View
import androidx.lifecycle.Observer
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment
import emptystate.EmptyState

/**
 * The order taking account list: an empty search shows the empty state instead of the list;
 * otherwise the accounts fill the list. kind is the slot the screen registers it under (0).
 */
class GalvaNixAccountsObserver(
    private val fragment: GalvaNixPriroRexListFragment,
    private val kind: Int,
) : Observer<List<AccountModelWithVisitId>> {
    override fun onChanged(value: List<AccountModelWithVisitId>) {
        val content = fragment.binding!!.scrollingContent
        if (value.isEmpty()) {
            content.statePriroRex.setState(EmptyState(description = fragment.getString(R.string.empty_view_message)))
            content.statePriroRex.visibility = View.VISIBLE
            content.recyclerviewPriroRex.visibility = View.GONE
        } else {
            content.statePriroRex.visibility = View.GONE
            content.recyclerviewPriroRex.visibility = View.VISIBLE
            fragment.adapter.submitList(value)
        }
    }
}
