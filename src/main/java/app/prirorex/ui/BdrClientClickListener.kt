package app.prirorex.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.AbstractThrottledClickListener
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId

internal class BdrClientClickListener(
    private val holder: PriroRexAdapter.BdrClientViewHolder,
    private val account: AccountModelWithVisitId,
    private val position: Int
) : AbstractThrottledClickListener(0) {

    /**
     * The position passed is the row's adapter position at click time, or the one captured at bind
     * time while the row has none.
     */
    override fun onThrottledClick(v: View) =
        holder.onItemClicked(account, holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position)
}
