package app.prirorex.ui

import android.view.View
import app.ui.click.AbstractThrottledClickListener
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

internal class BdrClientClickListener(
    private val holder: PriroRexAdapter.BdrClientViewHolder,
    private val account: AccountModelWithVisitId,
    private val position: Int
) : AbstractThrottledClickListener(0) {

    /**
     * The position passed is the one captured at bind time.
     */
    override fun onThrottledClick(v: View) = holder.onItemClicked(account, position)
}
