/*
 * Renders a loaded ticket when the view model's result arrives as a pair of TicketDetails and a
 * list of content items. It hides the loading view and stores the details on both the activity and
 * its view model. It then fills the toolbar, status message, subject, dates and vendor row from
 * those details. Flags read from ConfigCache choose the status wording, the SLA text, whether
 * comment sending is offered and which items count as attachments. Observers are bound to the
 * activity's lifecycle, two adapters are built from the list, and a delayed scroll plus revealing
 * the main group finish the pass.
 */
package app.ticketdetails2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.result2.observeResource
import app.ui.tickets.TicketClickHandler
import oblanex.TicketViewHelpers
import com.priratra.beesforce.R
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import com.dranero.android.crs.features.ticketdetails.viewmodel.TicketDetailsViewModel
import com.dranero.android.crs.model.publiccomments.Content
import com.dranero.android.crs.model.publiccomments.v2.ContentWithAttachments
import com.dranero.android.crs.model.ticketdetails.TicketDetails
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import com.dranero.android.crs.model.type.StatusEnum
import com.dranero.android.crs.model.type.completedStatuses
import config.ConfigCache
import customersupport.CustomerSupportFlags
import ticketdetails.view.TicketDetailsAdapter
import ui.clicklisteners.SeeMoreClickListener

class TicketDetailsLoadHandler(
    private val activity: TicketDetailsActivity,
    private val model: TicketDetailsViewModel
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // The cast fails unless data is a Pair; its first element must be TicketDetails, and its
        // second is read as the content list further down.
        val pair = data as Pair<*, *>
        val details = pair.first as TicketDetails
        val act = activity
        // The view model posts the loading's end and the details one after the other, and
        // LiveData hands on only the last value posted, so the loading view is hidden here.
        act.stateView.setStateVisibility(View.GONE)
        act.ticketDetails = details
        // The view model gets the same object, so later reads of vm.ticketDetails, such as the
        // status fallback below, see this ticket.
        act.viewModel.ticketDetails = details
        act.ticketIdLabel.value.paint.isUnderlineText = true
        val toolbarTitle = act.getString(R.string.ticket_details_toolbar_title, act.ticketDetails.id)
        val tb = act.toolbarLazy.value
        // Action bar setup runs only when the lazy toolbar exists; the built-in title is turned
        // off, so the title is written into the toolbar's own header TextView instead.
        if (tb != null) {
            act.setSupportActionBar(tb)
            act.supportActionBar?.let { bar ->
                bar.setDisplayShowTitleEnabled(false)
                bar.setDisplayHomeAsUpEnabled(true)
                bar.setHomeButtonEnabled(true)
            }
            act.toolbarLazy.value?.findViewById<TextView>(com.priratra.beesforce.R.id.toolbar_header_title)?.text = toolbarTitle
        }
        tb?.setNavigationOnClickListener(TicketClickHandler(0, OnBackPressedAction(act)))
        run {
            val vm = act.viewModel
            val local = act.ticketDetails
            val richStatus = local.asyncStatus
            val messageRes = vm.mutableMessageRes
            // A missing cache entry or one of another type counts as disabled; the same lookup is
            // repeated for every flag below.
            val isTicketAsyncStatusEnabled = (ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
                .let { f -> f?.ticketAsynchronousStatusEnabled == true }
            val resId: Int = if (isTicketAsyncStatusEnabled) {
                val loadingLiveData = vm.mutableLoading
                val pendingStatus = StatusEnum.PENDING
                // Loading is posted as true only when the async status equals PENDING's status.
                loadingLiveData.postValue(richStatus == pendingStatus.status)
                // Completed statuses are tested first, so any status in completedStatuses maps to
                // status_completed before the single-status checks; an unmatched status falls
                // through to status_open.
                if (completedStatuses.contains(richStatus)) {
                    R.string.status_completed
                } else {
                    if (richStatus == pendingStatus.status) R.string.status_action_required
                    else if (richStatus == StatusEnum.PROCESSING.status) R.string.status_processing
                    else if (richStatus == StatusEnum.NEW_MESSAGE.status) R.string.status_new_message
                    else if (richStatus == StatusEnum.ERROR.status) R.string.status_error
                    else R.string.status_open
                }
            } else {
                // With async status off, the plain status is used and has only two outcomes:
                // closed for any completed status, otherwise open.
                val s = vm.ticketDetails.status
                if (completedStatuses.contains(s)) R.string.status_closed else R.string.status_open
            }
            messageRes.postValue(resId)
        }
        val subject = act.subjectLazy.value
        subject.text = act.ticketDetails.subject
        val lastUpdated = act.lastUpdatedText
        val formattedDate = TicketViewHelpers.formatDateTime(act.ticketDetails.updateDate)
        lastUpdated.text = act.getString(R.string.last_updated, formattedDate)
        run {
            val norriTo = (ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
                .let { it?.norriToEnabled == true }
            // The vendor row appears only when the flag is on and the name is non-empty.
            if (norriTo && act.ticketDetails.vendorName.isNotEmpty()) {
                val vendorView = act.vendorNameText
                vendorView.visibility = View.VISIBLE
                vendorView.text = act.ticketDetails.vendorName
            } else {
                // Without a vendor name the status row is anchored below the subject.
                val row = act.statusText
                val lp = row.layoutParams as ConstraintLayout.LayoutParams
                lp.topToBottom = act.subjectLazy.value.id
                // Reassigning the edited params makes the view apply the new constraint.
                row.layoutParams = lp
            }
        }
        // The primary outcome of a refresh event shows the information state view; the observer
        // follows the activity's lifecycle.
        act.viewModel.refreshEvent.observeResource(
            lifecycleOwner = act,
            onFlowPrimary = ShowInformationStateView(act)
        )
        // With no history model, the SLA text is left as it is even when the flag is on.
        act.ticketHistoryModel?.let { hist ->
            val slaEnabled = (ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
                .let { it?.slaResolutionEnabled == true }
            if (slaEnabled) {
                with(TicketViewHelpers) { act.requesterSlaText.bindSlaText(hist) }
            }
        }
        act.seeMoreText.setOnClickListener(SeeMoreClickListener(act, 1))
        act.viewModel.secondaryFlow.observeResource(
            lifecycleOwner = act,
            onFlowPrimary = HideSendControls(act),
            onFlowSecondary = ShowSendControls(act)
        )
        // Closed or solved tickets hide the content whatever the flags say; for other tickets, the
        // send controls and the rms button are set up only when sending comments is enabled.
        if (TicketViewHelpers.isClosedOrSolved(act.ticketDetails.status)) {
            act.setContentVisible(false)
        } else {
            val sendEnabled = (ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
                .let { it?.sendCommentsEnabled == true }
            if (!sendEnabled) {
                act.setContentVisible(false)
            } else {
                act.setContentVisible(true)
                ShowSendControls(act)()
                act.setupRmsButton()
            }
        }
        act.setupCommentsSection()
        val contentList = pair.second as List<*>
        act.ticketDetailsRecycler.value.adapter = TicketDetailsAdapter(
            ticketCreatedDate = TicketViewHelpers.formatDate(act.ticketDetails.createDate),
            ticketUpdatedDate = "",
            vendorId = "",
            itemList = contentList as List<TicketDetailsView>
        )
        // Legacy mode holds when the flags are absent or commentsWithLink is not true. It keeps
        // only Content items; otherwise only ContentWithAttachments items are kept. A list mixing
        // both therefore contributes just one kind.
        val attachmentList = run {
            val isLegacy = (ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)?.commentsWithLink != true
            contentList.filter { item ->
                if (isLegacy) item is Content else item is ContentWithAttachments
            }
        }
        val subjectTextView = act.attachmentsRecycler.value
        // This adapter goes on the attachments recycler and gets real created and updated dates,
        // plus a vendor id that falls back to an empty string when the id is null or not a String.
        subjectTextView.adapter = TicketDetailsAdapter(
            ticketCreatedDate = TicketViewHelpers.formatDate(details.createDate),
            ticketUpdatedDate = TicketViewHelpers.formatDate(details.updateDate),
            vendorId = model.ticketDetails.getVendorIdToSegment()?.value as? String ?: "",
            itemList = attachmentList as List<TicketDetailsView>
        )
        // The scroll runs 200 ms later on the scroll view's message queue, after the adapters and
        // visibility changes above have been set.
        act.scrollView.postDelayed(ScrollToPositionRunnable(act, 130), 200L)
        // The group is made visible last, once all its views have been filled.
        act.groupLazy.value.visibility = View.VISIBLE
    }
}
