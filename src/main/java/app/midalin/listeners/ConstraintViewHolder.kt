/*
 * Wraps a loading-state binding as a RecyclerView holder rooted at its container.
 */
package app.midalin.listeners

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingStateBinding

class ConstraintViewHolder(val binding: LoadingStateBinding) : RecyclerView.ViewHolder(binding.container)
