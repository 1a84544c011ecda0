/*
 * Binds TicketHistoryModel entries from the public items list into history row cards, one row per
 * list index. Each bind sets the card click listener and the id, subject and description. It also
 * shows a new-comment badge gated by a flag from ConfigCache, styles the card as closed or open
 * with the matching date, and shows or hides the rate link. The rating predicate passes from the
 * constructor into each view holder and is read back during binding. Binding the last index calls
 * onLoadMore to drive pagination, and the adapter makes no notify calls, so code that changes
 * items must make them.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.priratra.beesforce.R
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.rating.RatingData

import config.ConfigCache

import customersupport.CustomerSupportFlags

import timber.log.Timber

import ui.bindings2.RequestHistoryRowBinding

import oblanex.TicketViewHelpers

class HistoryCardAdapter(
    private val onLoadMore: () -> Unit,
    private val onItemClick: (TicketHistoryModel) -> Unit,
    private val isAndroidRateMyServiceEnabled: ((String) -> Boolean),
    private val onRateThisService: (RatingData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list indexed by adapter position; getItemCount reports its size, so an empty list
     * shows no rows and never triggers onLoadMore.
     */
    val items = ArrayList<TicketHistoryModel>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RequestHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryRowViewHolder(binding, isAndroidRateMyServiceEnabled)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates HistoryRowViewHolder.
        val historyRowHolder = holder as HistoryRowViewHolder
        val historyRow = historyRowHolder.binding
        val ticketHistoryModel = items[position]

        historyRow.historyCardContainer.setOnClickListener(
            OnCardClickListener(
                onItemClick = onItemClick,
                model = ticketHistoryModel,
                binding = historyRow
            )
        )
        historyRow.historyCardId.text =
            historyRow.root.resources.getString(R.string.history_row_id, ticketHistoryModel.id)
        historyRow.historyCardSubject.text = ticketHistoryModel.subject
        historyRow.historyCardDescription.text = ticketHistoryModel.description

        val hasNewComment = ticketHistoryModel.hasNewComment
        // False when the cache entry is missing or is not a CustomerSupportFlags, so the badge
        // shows only when both the ticket and the flag say yes.
        val showUpdatesBadge = hasNewComment &&
            (ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)?.showCommentsEnabled == true
        historyRow.historyNewMessageContainer.isVisible = showUpdatesBadge

        // Closed or solved tickets show the update date, all others the creation date.
        if (TicketViewHelpers.isClosedOrSolved(ticketHistoryModel.status)) {
            historyRow.historyCardContainer.background =
                ContextCompat.getDrawable(
                    historyRow.root.context,
                    R.drawable.bg_history_row_closed
                )
            historyRow.historyCardStatus.text = historyRow.root.resources.getString(
                R.string.bff_history_status,
                historyRow.root.resources.getString(R.string.extensive_status_close),
                TicketViewHelpers.formatDateTime(ticketHistoryModel.updateDate)
            )
        } else {
            historyRow.historyCardContainer.background =
                ContextCompat.getDrawable(
                    historyRow.root.context,
                    R.drawable.bg_history_row_open
                )
            historyRow.historyCardStatus.text = historyRow.root.resources.getString(
                R.string.bff_history_status,
                historyRow.root.resources.getString(R.string.extensive_status_open),
                TicketViewHelpers.formatDateTime(ticketHistoryModel.createDate)
            )
        }

        if (historyRowHolder.isRateMyServiceEnabled.invoke(ticketHistoryModel.ratingStatus)) {
            // The badge and the rate link never show together: with a new comment and the flag on,
            // the link is hidden although its listener is still set.
            historyRow.rmsLink.isVisible = !showUpdatesBadge
            historyRow.rmsLink.setOnClickListener(
                OnRateClickListener(
                    onRateThisService = onRateThisService,
                    ticketHistoryModel = ticketHistoryModel
                )
            )
        } else {
            historyRow.rmsLink.isVisible = false
            // Clearing the listener matters because a recycled row would otherwise keep the
            // previous ticket's rating action.
            historyRow.rmsLink.setOnClickListener(null)
        }

        // Fires on every bind of the last row, including rebinds when scrolling back, so
        // onLoadMore can run more than once for the same page; with 10 items it fires at position
        // 9.
        if (position == items.size - 1) {
            Timber.d("Pagination - position: $position list size: ${items.size - 1}")
            onLoadMore()
        }
    }
}
