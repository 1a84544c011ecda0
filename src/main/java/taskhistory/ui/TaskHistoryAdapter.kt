/*
 * Shows each TaskHistoryHeaderModel as a card with a month title, a task total and a stacked bar
 * of open, invalidated and validated counts. When all three counts are zero, the card hides the
 * bar and detail groups, shows a state layout and clears the button's listener. Otherwise it shows
 * them and attaches an ItemClickAction that reports the item to the listener. ListAdapter diffs
 * submitted lists with the companion's callback.
 */
package taskhistory.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.animation.ViewAnimations
import app.helpers.listOfElements
import app.stackedbar.StackedBarItem
import app.taskhistory4.TaskHistoryHeaderModel
import app.ui.binding.KpiTaskCardBinding
import views.ViewUtils
import callbacks3.Callback
import com.priratra.beesforce.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// The card's "view details" group, which the binding holds as detailsGroup.
private val KpiTaskCardBinding.taskHistoryGroupViewDetails get() = detailsGroup

// Sets the view's throttled click listener, as ViewAnimations gives it.
private fun setDebouncedClickListener(view: View, action: (View) -> Unit) =
    with(ViewAnimations) { view.setDebouncedClickListener(action) }

/**
 * A null listener still yields a clickable details button whose taps do nothing.
 */
class TaskHistoryAdapter(
    private val listener: Callback?,
) : ListAdapter<TaskHistoryHeaderModel, TaskHistoryAdapter.TaskHistoryViewHolder>(diffCallback) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TaskHistoryViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding =
            DataBindingUtil.inflate<KpiTaskCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.poc_profile_kpi_card_task_item,
                parent,
                false,
            )
        return TaskHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TaskHistoryViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        val binding = holder.binding
        val context = binding.root.context

        // The month comes from today's date in the default locale, not from item; a card bound in
        // March reads March for every model.
        binding.titleText.text =
            context
                .getString(R.string.task_history_card_title)
                .format(LocalDate.now().format(DateTimeFormatter.ofPattern("MMMM")))
        // Sums all three counts: 2 open, 3 effective and 1 non-effective give 6.
        val total = item.openTasksCount + item.effectiveTasksCount + item.nonEffectiveTasksCount
        binding.totalTasksText.text = total.toString()

        // Each count goes to getQuantityString twice, once to pick the plural form and once as the
        // format argument. Bar order is open, non-effective (invalidated), then effective
        // (validated).
        val items =
            listOfElements(
                StackedBarItem(
                    title =
                        context.resources.getQuantityString(
                            R.plurals.task_history_amount_opened_tasks,
                            item.openTasksCount,
                            item.openTasksCount,
                        ),
                    value = item.openTasksCount,
                    color = context.getColor(R.color.color_secondary_01),
                ),
                StackedBarItem(
                    title =
                        context.resources.getQuantityString(
                            R.plurals.task_history_amount_invalidated_tasks,
                            item.nonEffectiveTasksCount,
                            item.nonEffectiveTasksCount,
                        ),
                    value = item.nonEffectiveTasksCount,
                    color = context.getColor(R.color.color_tertiary_01),
                ),
                StackedBarItem(
                    title =
                        context.resources.getQuantityString(
                            R.plurals.task_history_amount_validated_tasks,
                            item.effectiveTasksCount,
                            item.effectiveTasksCount,
                        ),
                    value = item.effectiveTasksCount,
                    color = context.getColor(R.color.color_tertiary_03),
                ),
            )
        val stackedBarView = binding.stackedBarView
        stackedBarView.setItems(items)
        val noTasks = item.openTasksCount == 0 && item.effectiveTasksCount == 0 && item.nonEffectiveTasksCount == 0
        val button = binding.viewDetailsButton
        val group = binding.taskHistoryGroupViewDetails
        // Both branches set every toggled view and the button's listener, since a recycled holder
        // keeps whatever state its previous item left.
        if (noTasks) {
            ViewUtils.hide(group)
            ViewUtils.hide(stackedBarView)
            val taskCardGroup = binding.taskCardGroup
            ViewUtils.hide(taskCardGroup)
            val stateLayout = binding.stateLayout
            ViewUtils.show(stateLayout)
            // Without this, an empty card reused from a filled one would still report the old
            // item.
            button.setOnClickListener(null)
        } else {
            ViewUtils.show(group)
            ViewUtils.show(stackedBarView)
            ViewUtils.show(binding.taskCardGroup)
            ViewUtils.hide(binding.stateLayout)
            // Each bind builds a fresh action holding this position's item, replacing the previous
            // one.
            setDebouncedClickListener(button, ItemClickAction(item, listener))
        }
    }

    /**
     * Holds the binding so binding reaches views without lookups.
     */
    class TaskHistoryViewHolder(
        val binding: KpiTaskCardBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Both checks use equals, so an item whose equals result changes is treated as a removal
         * plus insertion. DiffUtil calls areContentsTheSame only after areItemsTheSame returned
         * true.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<TaskHistoryHeaderModel>() {
                override fun areItemsTheSame(
                    oldItem: TaskHistoryHeaderModel,
                    newItem: TaskHistoryHeaderModel,
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: TaskHistoryHeaderModel,
                    newItem: TaskHistoryHeaderModel,
                ): Boolean = oldItem == newItem
            }
    }
}
