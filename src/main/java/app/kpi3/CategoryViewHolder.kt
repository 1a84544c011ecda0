/*
 * Holds a category row binding; its showDaily is fixed when the holder is created.
 */
package app.kpi3

import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.databinding.CategoryBinding

class CategoryViewHolder(
    val binding: CategoryBinding,
    val showDaily: Boolean
) : RecyclerView.ViewHolder(binding.root)
