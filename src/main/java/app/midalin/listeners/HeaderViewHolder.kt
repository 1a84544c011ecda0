/*
 * Wraps a state-card binding as a RecyclerView holder rooted at its card view.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StateCardBinding

class HeaderViewHolder(val binding: StateCardBinding) : RecyclerView.ViewHolder(binding.cardView)
