/*
 * Drives a list whose rows are an optional pillars header (view type 1), one row per KPI category
 * (type 0) and an optional task history footer (type 2). Callers set categories, pillars and the
 * header and footer flags, then notify the adapter, usually inside update or submitPillarUpdate.
 * Each category row gets its own horizontal nested list of KPIs. Item counting, binding and those
 * updates all run through safeInt, which turns a ConcurrentModificationException into a call to
 * onRetry, a log entry and a result of 0.
 */
package app.kpi3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard2.PillarModel
import app.charts.KpiCategory as Category
import app.pillar.PillarClickListener
import app.pillar.PillarView
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.CategoryBinding
import com.priratra.beesforce.databinding.PillarsBinding
import com.priratra.beesforce.databinding.TaskHistoryBinding
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.common.recyclerView.VisibleItemImprovedLayoutManager
import emptystate.EmptyState
import java.util.ConcurrentModificationException

/**
 * Adapter for the category, pillars and task history recycler view
 */
class CategoryAdapter(
    private val onRetry: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Layout manager for nested recycler view
     */
    lateinit var layoutManager: VisibleItemImprovedLayoutManager

    /**
     * On pillar click
     */
    var onPillarClick: ((PillarModel) -> Unit)? = null

    /**
     * On task history click
     */
    var onTaskHistoryClick: (() -> Unit)? = null

    /**
     * Binding for category item file
     */
    var categoryBinding: CategoryBinding? = null

    /**
     * Shows the daily field if true
     */
    var showDaily = false

    /**
     * Has header
     */
    var hasHeader = false

    /**
     * Has footer item
     */
    var hasFooter = false

    /**
     * List of kpi data
     */
    var categories: List<Category> = emptyList()

    /**
     * List of pillar data
     */
    var pillars: List<PillarModel> = emptyList()

    /**
     * Shows the task history card if true
     */
    var showTaskHistory : Boolean = true

    override fun getItemCount(): Int {
        // On a ConcurrentModificationException safeInt returns 0, so the list briefly shows no
        // rows until onRetry leads to a refresh.
        return safeInt {
            (if (hasHeader && hasFooter) {
                // Both branches give the same count; with header, footer and 3 categories it is 3
                // + 2 = 5.
                categories.size + 2
            } else {
                categories.size + (if (hasHeader) 1 else 0) + (if (hasFooter) 1 else 0)
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer check reads itemCount, so it always points at the last row; with header,
        // footer and no categories, position 0 is 1 and position 1 is 2.
        return when {
            hasHeader && position == 0 -> 1
            hasFooter && position == itemCount - 1 -> 2
            else -> TaskHistoryViewHolder.DEFAULT_TYPE
        }
    }

    override fun onBindViewHolder(holderArgs: RecyclerView.ViewHolder, position: Int) {
        safeInt {
            when (holderArgs) {
                is CategoryViewHolder -> {
                    // Position in the category list, without header and footer
                    val index = position - (when {
                        // Only a header shifts the index; the footer comes after every category.
                        // With a header, position 3 binds categories[2].
                        hasHeader -> 1
                        hasFooter -> 0
                        else -> 0
                    })

                    val category = categories[index]

                    holderArgs.apply {
                        val item = category

                        binding.categoryTitle.text = item.title

                        val kpis = category.kpis

                        // An empty KPI list swaps the nested list for an empty state, and the else
                        // branch undoes this when a recycled holder later gets KPIs.
                        if (kpis.isEmpty()) {
                            binding.kpiRecycler.visibility = View.GONE
                            binding.stateLayout.visibility = View.VISIBLE
                            binding.stateLayout.setState(EmptyState(iconRes = R.drawable.ic_bee_opzz_black_background, messageRes = R.string.there_is_no_kpi_data_avaiable))
                        } else {
                            // A new nested adapter is built on each bind, using the adapter's
                            // current showDaily rather than the value stored in the holder.
                            binding.kpiRecycler.adapter = SyviRelAdapter(kpiList = category, showFullDetails = showDaily)
                            binding.kpiRecycler.visibility = View.VISIBLE
                            binding.stateLayout.visibility = View.GONE
                        }
                    }
                }
                is PillarViewHolder -> {
                    holderArgs.apply {
                        val binder = binding
                        val pillars = this@CategoryAdapter.pillars
                        binder.pillarsTitle.text = itemView.context.getString(R.string.my_performance)
                        binder.pillarListView.apply {
                            visibility = View.VISIBLE
                            val pillarsContainer = binding.pillarsContainer
                            val parent = pillarsContainer
                            // A recycled holder still has the pillar views from its last bind, so
                            // they are cleared first; without this the pillars would be added
                            // twice.
                            pillarsContainer.removeAllViews()
                            if (pillars.isEmpty()) {
                                binding.pillarsGroup.visibility = View.GONE
                                binding.stateLayout.visibility = View.VISIBLE
                                binding.stateLayout.setState(EmptyState(iconRes = R.drawable.ic_bee_opzz_black_background, messageRes = R.string.try_again_later))
                            } else {
                                binding.pillarsGroup.visibility = View.VISIBLE
                                binding.stateLayout.visibility = View.GONE
                                pillars.forEach {
                                    parent.addView(
                                        PillarView(context).apply {
                                            setPillar(it)
                                            // The listener is read at bind time, so a callback set
                                            // after the holder was created applies from the next
                                            // bind on.
                                            val listener = onPillarClick
                                            setOnClickListener(
                                                PillarClickListener(
                                                    it,
                                                    listener
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                is TaskHistoryViewHolder -> {
                    holderArgs.apply {
                        val taskHisoryBinding = binding

                        taskHisoryBinding.apply {

                            // The card and title follow the adapter's current showTaskHistory, not
                            // the copy the holder was created with.
                            cardView.visibility = if (showTaskHistory) View.VISIBLE else View.GONE

                            title.apply {
                                text = itemView.context.getString(R.string.task_history)
                                visibility = if (showTaskHistory) View.VISIBLE else View.GONE
                            }
                            // The lambda reads onTaskHistoryClick on each click, so a callback set
                            // later still works, and a null one does nothing.
                            detailButton.setOnClickListener { onTaskHistoryClick?.invoke() }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return run {
            when (type) {
                1 -> PillarViewHolder(
                    binding = PillarsBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_pillars_item_layout, parent, false)),
                    onPillarClick = onPillarClick
                )
                2 ->
                    TaskHistoryViewHolder(
                        binding = TaskHistoryBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_tasks_item_layout, parent, false)),
                        onTaskHistoryClick = onTaskHistoryClick,
                        showTaskHistory = showTaskHistory
                    )
                else -> {
                    // Each new category holder overwrites categoryBinding and layoutManager, so
                    // these fields only refer to the most recently created category row.
                    categoryBinding = CategoryBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.user_kpi_parent_item_layout, parent, false))

                    // Every nested list needs its own layout manager, because RecyclerView does
                    // not allow one layout manager on two lists.
                    layoutManager = VisibleItemImprovedLayoutManager()

                    layoutManager.orientation = RecyclerView.HORIZONTAL

                    categoryBinding!!.kpiRecycler.layoutManager = layoutManager

                    // showDaily is copied at creation; binding reads the adapter's field again.
                    CategoryViewHolder(categoryBinding!!, showDaily)
                }
            }
        }
    }

    /** Applies a category list update, through safeInt like the binding. */
    fun update(action: () -> Unit) {
        safeInt(action)
    }

    /** Applies a pillar list update, through safeInt like the binding. */
    fun submitPillarUpdate(action: () -> Unit) {
        safeInt(action)
    }

    /**
     * Runs [block] once and returns its result when it is an Int, otherwise returns 0.
     * On a [ConcurrentModificationException] calls [onRetry], logs it and returns 0.
     */
    private fun <T> safeInt(block: () -> T) : Int {
        try {
            val result = block()
            // Results that are not an Int, such as the Unit from an update action, fall through to
            // 0, which update and submitPillarUpdate ignore.
            if (result is Int) return result
        } catch (e : ConcurrentModificationException) {
            // onRetry runs before logging, so the caller can start reloading the data whatever the
            // logger does.
            onRetry()
            Logger.e("CategoryAdapter", "Cause: A ConcurrentModificationException was thrown inside CategoryAdapter / Exception: $e", e)
        }
        return 0
    }
}
