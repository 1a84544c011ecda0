/*
 * Binds TicketHistoryModel entries into the newer history row layout, with most styling driven by
 * the StatusEnum that getStatusEnum derives from the ticket's asyncStatus. That status supplies
 * the label text and colour, the indicator colour, the icon, and whether the action-required note
 * shows. Comparing asyncStatus with RESOLVED and ERROR decides what the single dynamic link does.
 * Vendor name and SLA text are gated by CustomerSupportFlags read from ConfigCache. As in the
 * older adapter, binding the last index calls onLoadMore, and callers own changes to items and the
 * matching notify calls.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.priratra.beesforce.R
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.rating.RatingData
import com.dranero.android.crs.model.type.StatusEnum
import com.dranero.android.crs.model.type.getStatusEnum

import config.ConfigCache

import customersupport.CustomerSupportFlags

import timber.log.Timber

import ui.bindings2.RequestHistoryRowNewBinding

import oblanex.TicketViewHelpers

class HistoryCardNewAdapter(
    private val onLoadMore: () -> Unit,
    private val onItemClick: (TicketHistoryModel) -> Unit,
    private val isAndroidRateMyServiceEnabled: ((String) -> Boolean),
    private val onRateThisService: (RatingData) -> Unit,
    private val contactUs: View.OnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<TicketHistoryModel>()

    /**
     * Ids follow the position rather than the ticket, so a ticket that moves to another index gets
     * a different id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount() = items.size

    /**
     * Every position gets its own view type, so the view pool only hands a holder back to the
     * position it was made for; onCreateViewHolder ignores viewType and inflates the same layout
     * for all.
     */
    override fun getItemViewType(position: Int): Int = position


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RequestHistoryRowNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return HistoryRowNewViewHolder(
            binding = binding,
            isRateMyServiceEnabled = isAndroidRateMyServiceEnabled,
            contactUsListener = contactUs
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates HistoryRowNewViewHolder.
        val historyRowHolder = holder as HistoryRowNewViewHolder
        val historyRow = historyRowHolder.binding
        val ticketHistoryModel = items[position]

        historyRow.historyCardContainer.setOnClickListener(
            OnNewCardClickListener(
                onItemClick = onItemClick,
                model = ticketHistoryModel
            )
        )
        historyRow.historyCardId.text =
            historyRow.root.resources.getString(R.string.history_row_id, ticketHistoryModel.id)

        val vendorName = ticketHistoryModel.vendorName

        // bind vendor name
        val flags = ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags
        // Vendor name is shown only when norriToEnabled is set and the name is non-empty.
        // Otherwise the vendor name view is hidden.
        historyRow.vendorNameId.isVisible = false
        if (flags?.norriToEnabled == true) {
            if (vendorName.isNotEmpty()) {
                historyRow.vendorNameId.apply {
                    isVisible = true
                    text = vendorName
                }
            }
        }
        historyRow.historyCardSubject.text = ticketHistoryModel.subject

        // bind status
        val asyncReqStatus = getStatusEnum(ticketHistoryModel.asyncStatus)
        val actionRequired = historyRow.historyCardActionRequiredNote
        actionRequired.text = actionRequired.context.getString(R.string.cxc_action_required_note)
        // The note text is set on every bind but shown only for statuses whose history flow is the
        // string action_required.
        actionRequired.isVisible = asyncReqStatus.historyResources.flow == "action_required"

        historyRow.historyCardStatus.apply {
            // Label text and colour come from the status resources, and the indicator below reuses
            // labelTextColor so the two always match.
            text = context.getString(asyncReqStatus.historyResources.labelTextResId)
            setTextColor(
                ContextCompat.getColor(context, asyncReqStatus.historyResources.labelTextColor)
            )
        }

        historyRow.historyCardStatusIndicator.setBackgroundColor(
            ResourcesCompat.getColor(
                historyRow.historyCardStatusIndicator.context.resources,
                asyncReqStatus.historyResources.labelTextColor,
                null
            )
        )

        historyRow.historyCardStatusIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                historyRow.root.resources,
                asyncReqStatus.historyResources.iconResId,
                null
            )
        )

        // SLA
        val flags2 = ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags
        if (flags2?.slaResolutionEnabled == true) {
            // bindSlaText is an extension from TicketViewHelpers brought into scope by with; when
            // the flag is off, the SLA view is not touched here.
            with(TicketViewHelpers) { historyRow.historyCardRequesterSla.bindSlaText(ticketHistoryModel) }
        }

        // bind dynamic link
        if (ticketHistoryModel.asyncStatus == StatusEnum.RESOLVED.status) {
            // For resolved tickets, INVISIBLE keeps the link's space in the layout.
            historyRow.dynamicLink.apply {
                // The click listener below is attached either way; the predicate only decides
                // whether the link can be seen.
                visibility = if (historyRowHolder.isRateMyServiceEnabled.invoke(ticketHistoryModel.ratingStatus)) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                text = context.getText(R.string.history_rate_this_service)
                setOnClickListener(
                    OnNewRateClickListener(
                        onRateThisService = onRateThisService,
                        ticketHistoryModel = ticketHistoryModel
                    )
                )
            }
        } else if (ticketHistoryModel.asyncStatus == StatusEnum.ERROR.status) {
            historyRow.dynamicLink.apply {
                // If no contact-us listener was given, the link goes invisible and
                // setOnClickListener(null) clears any earlier listener.
                visibility = if (historyRowHolder.contactUsListener != null) View.VISIBLE else View.INVISIBLE
                text = context.getText(R.string.cxc_contact_us)
                setOnClickListener(historyRowHolder.contactUsListener)
            }
        } else {
            // Every other status hides the link and drops its listener so no stale action remains.
            historyRow.dynamicLink.apply { visibility = View.INVISIBLE; setOnClickListener(null) }
        }

        // Same pagination trigger as the older adapter: it fires on each bind of the final index.
        if (position == items.size - 1) {
            Timber.d("Pagination - position: $position list size: ${items.size - 1}")
            onLoadMore()
        }
    }
}
