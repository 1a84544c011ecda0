/*
 * Shows FlexibleKpi items in a RecyclerView with one of three layouts, chosen by each item's
 * concrete model type. getItemViewType maps the model to a code, onCreateViewHolder builds the
 * holder for that code, and onBindViewHolder fills it. Binary models get an inflated card holding
 * a nested list, while vertical-bar and simple-list models get a ComposeView whose content is a
 * composable lambda. The codes 1 to 3 must match in both methods.
 */
package app.midalin.listeners

import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DateUtils
import androidx.viewbinding.ViewBindings
import zentetec.model.ZenteTecModel as BinaryKpiModel
import com.priratra.beesforce.R
import app.ui.binding.LoadingStateBinding
import app.kpi.model.FlexibleKpi
import app.kpi2.SimpleListKpiModel
import galribex.view.GalriBexUtils
import kpi.vertical.VerticalBarKpiModel
import orders.summary.adapter.ViewInflater
import java.security.InvalidParameterException
import java.time.LocalDateTime

class FlexibleKpiAdapter : ListAdapter<FlexibleKpi, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * areItemsTheSame compares only title, so duplicate titles are treated as one item.
     * areContentsTheSame compares whole items, so changed data or update times are rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<FlexibleKpi>() {
        override fun areItemsTheSame(
            oldItem: FlexibleKpi,
            newItem: FlexibleKpi
        ): Boolean = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: FlexibleKpi, newItem: FlexibleKpi): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * One shared instance serves as the adapter's diff callback.
         */
        val diffCallback: DiffCallback = DiffCallback()
    }

    /**
     * For example, a VerticalBarKpiModel gives 2. Any other FlexibleKpi gives 0, which
     * onCreateViewHolder rejects with InvalidParameterException.
     */
    override fun getItemViewType(i: Int): Int {
        return when (getItem(i)) {
            is BinaryKpiModel -> 1
            is VerticalBarKpiModel -> 2
            is SimpleListKpiModel -> 3
            else -> 0
        }
    }

    /**
     * Branches on the holder class, then casts the item at position to the matching model; the
     * cast holds because the holder was built for that item's view-type code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ConstraintViewHolder) {
            val viewBinding: LoadingStateBinding = holder.binding
            val model = getItem(position) as BinaryKpiModel
            val updatedAt = model.updatedAt
            val time = LocalDateTime.now()
            val context = (viewBinding.container as ConstraintLayout).context
            // The update text is built from updatedAt and a clock reading taken at bind time, so
            // it refreshes only when the row is rebound.
            viewBinding.titleView.text = context.getString(R.string.last_update, DateUtils.formatRelativeMinutesOrHours(updatedAt, time))
            (viewBinding.subtitleView as TextView).text = model.title
            val listContainer = viewBinding.listContainer as RecyclerView
            // Each bind creates a fresh nested adapter from model.data.items, replacing whatever
            // adapter a recycled holder carried.
            val adapter = FlexibleKpiBinaryGraphAdapter()
            adapter.submitList(model.data.items)
            listContainer.setAdapter(adapter)
        } else if (holder is VerticalBarKpiViewHolder) {
            val verticalBarModel = getItem(position) as VerticalBarKpiModel
            // Content is reset on every bind, so a recycled holder draws the new item's model.
            holder.composeView.setContent(GalriBexUtils.createComposableLambda(-985534276, VerticalBarKpiContent(verticalBarModel), true) as @Composable () -> Unit)
        } else if (holder is SimpleListKpiViewHolder) {
            val simpleListModel = getItem(position) as SimpleListKpiModel
            holder.composeView.setContent(GalriBexUtils.createComposableLambda(-985534281, SimpleListKpiContent(simpleListModel), true) as @Composable () -> Unit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.flexible_kpi_binary_graph_recycler, parent, false)
                view as ConstraintLayout
                // Four child views are looked up by ID; if one is absent from the layout, a
                // NullPointerException names its resource.
                return ConstraintViewHolder(LoadingStateBinding(view, ViewBindings.findChildViewById<CardView>(view, R.id.cardView) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.cardView))), ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView_flexible_kpi) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.recyclerView_flexible_kpi))), ViewBindings.findChildViewById<TextView>(view, R.id.text_last_update_flexible_kpi) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.text_last_update_flexible_kpi))), ViewBindings.findChildViewById<TextView>(view, R.id.text_title_flexible_kpi) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.text_title_flexible_kpi)))))
            }
            2 -> {
                val context = parent.context
                // No inflation is needed; a bare ComposeView on the parent's context is the item
                // view.
                return VerticalBarKpiViewHolder(ComposeView(context))
            }
            3 -> {
                val context = parent.context
                return SimpleListKpiViewHolder(ComposeView(context))
            }
            else -> throw InvalidParameterException("Unknown viewType $viewType")
        }
    }
}
