/*
 * Shows KPI categories as rows, each with a title and either an empty-state layout or a nested
 * list. A row's view type comes from its category id. It decides where the title comes from, which
 * nested adapter is used, and which model type every metadata entry is cast to. The three listener
 * properties are copied into each holder when it is created and passed on to the nested adapters
 * from there. They must therefore be set before any rows are created.
 */
package app.midalin.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.KpiType
import app.device.capitalizeWords
import app.helpers.singletonListOf
import app.model.DigitalAdoptionModel
import app.model.EngagementModel
import app.model.RelevanceModel
import app.model.SalesVolumeModel
import app.rewards.RewardModel
import callbacks3.Callback as StatsMapper
import app.taskhistory4.TaskHistoryHeaderModel
import app.ui.binding.KpiCategoryBinding
import callbacks6.MidaLinScrollListener
import callbacks6.ResultClickListener
import com.priratra.beesforce.R
import dashboard.CategoryMidaLin
import dashboard.NamedItem
import taskhistory.ui.TaskHistoryAdapter
import extensions.hide
import extensions.show
import app.midalin.listeners.MonthlyPerformanceAdapter as SubTask
import app.midalin.listeners.MidaLinCoverageAdapter as TargetBreakdownAdapter
import app.midalin.listeners.VolumeKpiAdapter as KpiOverviewAdapter

class MidaLinCategoryAdapter :
    ListAdapter<CategoryMidaLin, MidaLinCategoryAdapter.CategoryViewHolder>(DIFF_CALLBACK) {
    var statsMapper: StatsMapper? = null
    var endListener: MidaLinScrollListener? = null
    var clickListener: ResultClickListener? = null
    /**
     * RecyclerView reuses holders only within a view type, so holder.viewType equals this value at
     * bind time.
     */
    override fun getItemViewType(position: Int): Int {
        return KpiType.viewTypeFor(getItem(position).id)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = getItem(position)
        val title = item.name
        val binding = holder.binding

        // Types 5 and 6 use fixed string resources, and every other type shows the category name
        // with capitalizeWords applied.
        binding.titleText.text = when (holder.viewType) {
            // task history
            5 -> {
                binding.root.context.resources.getString(R.string.task_history_title)
            }
            // rewards
            6 -> {
                binding.root.context.getString(R.string.poc_profile_title_rewards)
            }
            else -> {
                title.capitalizeWords()
            }
        }

        val emptyData = item.metadata.isEmpty()

        // An empty category still gets its nested adapter below, only with an empty list behind
        // the hidden RecyclerView.
        if (emptyData) {
            binding.stateLayout.show()
            binding.recyclerView.hide()
        } else {
            binding.stateLayout.hide()
            binding.recyclerView.show()
        }
        // A new nested adapter is built on every bind, so nested list state does not survive a
        // rebind. View types outside 0 to 6 throw here.
        val adapter: ListAdapter<*, *> = when (holder.viewType) {
            0, 1, 2 -> SubTask()

            3 -> KpiOverviewAdapter(holder.endListener)
            4 -> TargetBreakdownAdapter()
            5 -> TaskHistoryAdapter(holder.statsMapper)
            6 -> RewardsAdapter(holder.clickListener)
            else -> throw ClassCastException("Unknown viewType ${holder.viewType}")
        }

        binding.recyclerView.adapter = adapter

        val items: Iterable<NamedItem> = item.metadata
        // Each metadata entry is cast to the model for the view type, and an entry of another type
        // throws ClassCastException. The target breakdown adapter instead receives the whole
        // category as a one-item list.
        when (adapter) {
            is SubTask -> {
                when (holder.viewType) {
                    0 -> adapter.submitList(items.map { it as EngagementModel })
                    1 -> adapter.submitList(items.map { it as DigitalAdoptionModel })
                    2 -> adapter.submitList(items.map { it as RelevanceModel })
                }
            }

            is TaskHistoryAdapter -> adapter.submitList(items.map { it as TaskHistoryHeaderModel })
            is KpiOverviewAdapter -> adapter.submitList(items.map { it as SalesVolumeModel })
            is TargetBreakdownAdapter -> adapter.submitList(singletonListOf(item))
            is RewardsAdapter -> adapter.submitList(items.map { it as RewardModel })
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        // The listener values are read here, so reassigning a property later reaches only holders
        // created after that.
        return CategoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.poc_profile_kpi_category_item,
                parent,
                false
            ),
            viewType,
            statsMapper,
            endListener,
            clickListener
        )
    }

    class CategoryViewHolder(
        val binding: KpiCategoryBinding,
        val viewType: Int,
        val statsMapper: StatsMapper?,
        val endListener: MidaLinScrollListener?,
        val clickListener: ResultClickListener?,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

    companion object {
        /**
         * Rows match by id and count as unchanged when their metadata is equal, so a change to the
         * name alone does not rebind a row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryMidaLin>() {
            override fun areItemsTheSame(oldKpi: CategoryMidaLin, newKpi: CategoryMidaLin) =
                oldKpi.id == newKpi.id

            override fun areContentsTheSame(oldKpi: CategoryMidaLin, newKpi: CategoryMidaLin) =
                oldKpi.metadata == newKpi.metadata
        }
    }
}
