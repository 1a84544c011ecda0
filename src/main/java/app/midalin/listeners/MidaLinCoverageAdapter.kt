/*
 * Shows each CategoryMidaLin as a titled card holding a two-column grid of its coverage entries.
 * Each view holder lazily creates one CoverageItemsAdapter and reuses it across binds. The holder
 * feeds that adapter the category's metadata, cast to CoverageModel.
 */
package app.midalin.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.CoverageModel
import app.ui.binding.KpiCoverageBaseBinding
import com.priratra.beesforce.R
import dashboard.CategoryMidaLin

class MidaLinCoverageAdapter : ListAdapter<CategoryMidaLin, MidaLinCoverageAdapter.CoverageViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = CoverageDiffCallback()
    }

    class CoverageDiffCallback : DiffUtil.ItemCallback<CategoryMidaLin>() {
        override fun areItemsTheSame(oldItem: CategoryMidaLin, newItem: CategoryMidaLin): Boolean {
            // Both checks use equals, so any changed field makes the entry count as a different
            // item rather than an updated one.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CategoryMidaLin, newItem: CategoryMidaLin): Boolean {
            return oldItem == newItem
        }
    }

    class CoverageViewHolder(val binding: KpiCoverageBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        val spanCount = 2
        /**
         * Lazy, so the inner adapter is built on the first bind and then kept for the holder's
         * life, including rebinds to other categories.
         */
        val adapter = lazy {
            CoverageItemsAdapter()
        }

        companion object {
            const val TYPE_ID = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverageViewHolder {
        val context = LayoutInflater.from(parent.context)
        val binding = KpiCoverageBaseBinding.inflate(context, parent, false)

        return CoverageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CoverageViewHolder, position: Int) {
        val coverageModel = getItem(position)
        holder.binding.apply {
            titleView.text = root.context.getString(R.string.poc_profile_coverage_by_category)

            // A fresh grid layout manager is attached on every bind.
            recyclerView.layoutManager = GridLayoutManager(root.context, holder.spanCount)
            recyclerView.adapter = holder.adapter.value
            // Every metadata entry must be a CoverageModel, or the cast throws ClassCastException.
            holder.adapter.value.submitList(coverageModel.metadata.map { it as CoverageModel })
        }
    }



}
