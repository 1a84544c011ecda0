package app.history.adapter

import androidx.recyclerview.widget.RecyclerView

import ui.bindings2.RequestHistoryRowBinding

/**
 * Carries the rate-check predicate, so bind reads it from the row itself.
 */
class HistoryRowViewHolder(
    val binding: RequestHistoryRowBinding,
    val isRateMyServiceEnabled: (String) -> Boolean
) : RecyclerView.ViewHolder(binding.root)
