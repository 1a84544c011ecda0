/*
 * Renders a list of ListItem entries in a RecyclerView as header rows or visit cards, with
 * VisitDiffCallback deciding what changed. Each card is expanded or collapsed through its Visit's
 * isEditable flag. expandedPosition tracks the single expanded card: it is set during binding and
 * by the click listener that bindVisitCard installs. That listener collapses any other expanded
 * card, toggles the clicked one and redraws the whole list. When a card opens, it reports the
 * card's place in `visits` to analytics through the view model.
 */
package app.visitlist.callbacks

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.taskhistory.view.HeaderCardView
import app.taskhistory.view.TaskHistoryHeaderViewHolder
import app.visit.ui.VisitCardViewHolder
import app.visit3.ItemType
import app.visit3.ListItem
import app.visit3.Visit
import app.visit3.VisitHeader
import status.isActive
import com.priratra.beesforce.R
import com.priratra.ontap.visit.common.view.ItemVisitCard
import com.priratra.ontap.common.views.pulsing_bullet.PulsingBulletView
import com.priratra.ontap.visit.common.view.ItemVisitCardExpandedView
import org.koin.core.component.KoinComponent

class VisitListAdapter(
    private val listViewModel: VisitListViewModel,
    private val isItemExpanded: (Visit) -> Unit,
    private val clickEvents: ItemVisitCardExpandedView.ClickEvents
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(VisitDiffCallback), KoinComponent {

    /**
     * Adapter position of the expanded card, or null. bindVisitCard, the click listener and
     * collapseAll keep it in step with the isEditable flags.
     */
    @JvmField internal var expandedPosition: Int? = null
    private val screenName = "Visit List"
    /**
     * Compared with each visit's visitId during binding to mark that card as new and replay its
     * pulse.
     */
    var selectedPocId: String? = null
    /**
     * Kept separately from currentList. The click listener takes the analytics place from it, and
     * VisitListBackCallback reads it to find expanded cards.
     */
    @JvmField var visits: List<Visit> = emptyList()

    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder maps view type 0 to a header and any other value to a visit card, so
        // this relies on the order of ItemType's entries.
        return getItem(position).getType().ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VisitCardViewHolder -> bindVisitCard(position, holder, false)
            is TaskHistoryHeaderViewHolder -> {
                // A header holder is only created for view type 0, so the item at this position is
                // cast to VisitHeader directly. The quantity both selects the plural form and
                // fills it in. For example, 3 gives the form for 3 with 3 inserted.
                val headerItem = getItem(position) as VisitHeader
                holder.headerCardView.textViewLabel.text = holder.headerCardView.context.resources.getQuantityString(
                    R.plurals.visit_header_label_text,
                    headerItem.quantity,
                    headerItem.quantity
                )
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Headers and bindings without payloads take the full path, where cards are bound with
        // expandedChanged false.
        if (holder !is VisitCardViewHolder || payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Only the expansion payload rebinds the card, once at most. Non-empty payloads without it
        // leave the card untouched.
        payloads.forEach {
            if (it as? String == "EXPANDED_CHANGED_PAYLOAD") {
                bindVisitCard(position, holder, true)
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is the header row, every other type is a visit card
        val itemViewType = if (viewType == 0) ItemType.HEADER else ItemType.VISIT
        return when (itemViewType) {
            ItemType.HEADER -> TaskHistoryHeaderViewHolder(
                HeaderCardView(parent.context)
            )

            ItemType.VISIT -> VisitCardViewHolder(
                ItemVisitCard(parent.context)
            )
        }
    }

    /**
     * Clears isEditable on every expanded visit in place and forgets expandedPosition. The items
     * themselves change, so notifyDataSetChanged is what redraws them.
     */
    fun collapseAll() {
        for ((position, item) in currentList.withIndex()) {
            val currentItem = getItem(position)
            if (currentItem is Visit && currentItem.isEditable) {
                currentItem.isEditable = false
                notifyDataSetChanged()
                expandedPosition = null
            }
        }
    }

    private fun bindVisitCard(
        position: Int,
        holder: VisitCardViewHolder,
        expandedChanged: Boolean
    ) {
        // Non-visit items are skipped.
        val visit = getItem(position) as? Visit ?: return
        // Records a card that is bound while already expanded, so a later click on another card
        // can collapse it.
        if (visit.isEditable) {
            expandedPosition = position
        }
        // Replaced on every bind. The holder passes in the clicked adapter position.
        holder.onItemClickListener = { clickedPosition ->
            val clickedItem = getItem(clickedPosition)
            if (clickedItem is Visit) {
                // Collapses the previous card only if it differs from the clicked one and its
                // position is still in range. For example, expandedPosition 5 with 4 items fails 3
                // >= 5 and is skipped.
                if (expandedPosition != null && clickedPosition != expandedPosition && currentList.size - 1 >= expandedPosition!!) {
                    val previousExpandedItem = getItem(expandedPosition!!)
                    if (previousExpandedItem is Visit) {
                        previousExpandedItem.isEditable = false
                        notifyDataSetChanged()
                        expandedPosition = null
                    }
                }
                // Called before the toggle, so the callback sees the visit's state from before the
                // click.
                isItemExpanded(clickedItem)
                clickedItem.isEditable = !clickedItem.isEditable
                // Clicking the card that is already expanded collapses it and leaves no expanded
                // position.
                expandedPosition = if (clickedItem.isEditable) clickedPosition else null
                notifyDataSetChanged()
                if (clickedItem.isEditable) {
                    // place is 1-based. A visit missing from `visits` gives indexOf -1 and so
                    // place 0. A null sortOrder is reported as 0.
                    val visitIndex = visits.indexOf(clickedItem)
                    val listSize = visits.size
                    val redFlagsCount = listViewModel.countRedFlagsUseCase.getPriority(clickedItem)
                    val clickedPOCOrder = clickedItem.sortOrder ?: 0
                    val place = visitIndex + 1
                    listViewModel.itemVisitCardAnalyticsEvents.trackVisitDetailsViewed(
                        listSize,
                        place,
                        clickedItem,
                        redFlagsCount,
                        clickedPOCOrder,
                        screenName
                    )
                }
            }
        }

        // animateExpansion gets expandedChanged true only through the payload path.
        holder.card.setVisit(visit)
        holder.card.setOnClickListener(holder.clickListener)
        holder.card.setClickEvents(clickEvents)
        holder.card.animateExpansion(visit.isEditable, expandedChanged)
        holder.card.setOpenVisitAnimation(visit.isActive)
        val isNewVisit = selectedPocId == visit.visitId
        holder.card.setNewVisit(isNewVisit)
        if (isNewVisit) {
            // Replays the new-visit bullet's pulse.
            holder.card.findViewById<PulsingBulletView>(R.id.pulsing_bullet_view).animatorSet.start()
        }
    }

    /**
     * Rows count as the same item when their ids match. Contents are compared only for those
     * pairs.
     */
    private object VisitDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean {
            // These five visit flags are checked explicitly, so a difference in any of them counts
            // as a change whatever equals compares.
            if (oldItem is Visit && newItem is Visit) {
                if (oldItem.isEditable != newItem.isEditable ||
                    oldItem.sortOrder != newItem.sortOrder ||
                    oldItem.isSelected != newItem.isSelected ||
                    oldItem.isExpanded != newItem.isExpanded ||
                    oldItem.isSynced != newItem.isSynced
                ) {
                    return false
                }
            }
            return oldItem == newItem
        }
    }
}
