/*
 * Holds a new history row's binding together with the rating predicate and optional contact-us
 * listener that HistoryCardNewAdapter reads while binding.
 */
package app.history.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ui.bindings2.RequestHistoryRowNewBinding

class HistoryRowNewViewHolder(
    val binding: RequestHistoryRowNewBinding,
    val isRateMyServiceEnabled: (String) -> Boolean,
    val contactUsListener: View.OnClickListener?
) : RecyclerView.ViewHolder(binding.root)
