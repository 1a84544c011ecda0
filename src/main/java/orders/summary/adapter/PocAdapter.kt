/*
 * Lists accounts with their last order date, each row a PocView built in code rather than inflated
 * from a layout. The callback given to the constructor is passed to every view holder.
 * onBindViewHolder gives the row its account and sets a click listener through
 * setDebouncedClickListener that passes the account to that callback. diffCallback compares items
 * by full equality for both identity and content.
 */
package orders.summary.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.animation.ViewAnimations.setDebouncedClickListener
import app.orders2.AccountLastOrderDateModel
import poc.PocView

class PocAdapter(private val onPocDetailsClicked: (AccountLastOrderDateModel) -> Unit) :
    ListAdapter<AccountLastOrderDateModel, PocAdapter.PocViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: PocViewHolder, position: Int) {
        getItem(position).also { account ->
            holder.binding.apply {
                this.account = account
                // The listener captures this row's account and is set again on every bind, so a
                // recycled view reports the account it currently shows.
                setDebouncedClickListener {
                    holder.onPocDetailsClicked(account)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PocViewHolder {
        return PocViewHolder(PocView(parent.context), onPocDetailsClicked)
    }

    class PocViewHolder(
        val binding: PocView,
        val onPocDetailsClicked: (AccountLastOrderDateModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding)

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AccountLastOrderDateModel>() {
            override fun areContentsTheSame(
                oldItem: AccountLastOrderDateModel,
                newItem: AccountLastOrderDateModel,
            ): Boolean = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: AccountLastOrderDateModel,
                newItem: AccountLastOrderDateModel,
            ): Boolean = oldItem == newItem
        }
    }
}
