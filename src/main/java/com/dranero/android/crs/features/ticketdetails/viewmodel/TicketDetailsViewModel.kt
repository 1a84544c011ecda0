/*
 * Loads one ticket through TicketDetailsUseCase and spreads the result over several LiveData
 * streams: the details with their view rows, a refresh event, the comment flow, the rating flow,
 * the Zendesk flag and whether rating is enabled. As a LifecycleObserver it reloads on each
 * ON_RESUME unless skipNextResume was set. ticketId must be assigned before any load, and
 * ticketDetails is filled in only by a successful load. Feature switches come from
 * CustomerSupportFlags read from ConfigCache; a missing or differently typed entry counts as every
 * switch being off.
 */
package com.dranero.android.crs.features.ticketdetails.viewmodel

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.Resource
import app.result2.postError
import app.result2.postFlowPrimary
import app.result2.postLoading
import app.result2.postSuccess
import app.ticketdetails3.Bounds
import app.ticketdetails3.SendAttachmentAction
import oblanex.TicketViewHelpers
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.model.ticketdetails.TicketDetails
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import com.dranero.android.crs.model.type.StatusEnum
import config.ConfigCache
import customersupport.CustomerSupportFlags
import dispatch2.DispatcherProvider
import kotlinx.coroutines.launch
import ticketdetails.TicketDetailsUseCase

class TicketDetailsViewModel(
    val ticketDetailsUseCase: TicketDetailsUseCase,
    val providerContext: DispatcherProvider
) : ViewModel(), LifecycleObserver {
    /**
     * The pair holds the ticket details first and the view rows second, the reverse of the order
     * in which the use case callback hands them over.
     */
    private val mutableTicketDetails = MutableLiveData<Resource<Pair<TicketDetails, List<TicketDetailsView>>>>()
    val details: LiveData<Resource<Pair<TicketDetails, List<TicketDetailsView>>>>
        get() = mutableTicketDetails

    @JvmField val mutableTicketInfo = MutableLiveData<Bounds>()
    val ticketInfo: LiveData<Bounds>
        get() = mutableTicketInfo

    val mutableMessageRes = MutableLiveData<Int>()
    val messageRes: LiveData<Int>
        get() = mutableMessageRes

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = mutableLoading

    private val mutableRatingEnabled = MutableLiveData<Boolean>()
    val ratingEnabled: LiveData<Boolean>
        get() = mutableRatingEnabled

    private val mutableCreatedOnZendesk = MutableLiveData<Boolean>()
    val createdOnZendesk: LiveData<Boolean>
        get() = mutableCreatedOnZendesk

    val mutableAttachmentsVisible = MutableLiveData<Resource<Boolean>>()
    val attachmentsVisible: LiveData<Resource<Boolean>>
        get() = mutableAttachmentsVisible

    val mutableFlowState = MutableLiveData<Resource<Boolean>>()
    val flowState: LiveData<Resource<Boolean>>
        get() = mutableFlowState

    private val mutableRefreshEvent = MutableLiveData<Resource<Void>>()
    val refreshEvent: LiveData<Resource<Void>>
        get() = mutableRefreshEvent

    private val mutableRatingEvent = MutableLiveData<Resource<Boolean>>()
    val ratingEvent: LiveData<Resource<Boolean>>
        get() = mutableRatingEvent

    private val mutableSecondaryFlow = MutableLiveData<Resource<Boolean>>()
    val secondaryFlow: LiveData<Resource<Boolean>>
        get() = mutableSecondaryFlow

    val mutableAttachments = MutableLiveData<MutableList<AttachmentFile>>()
    val attachmentFiles: LiveData<MutableList<AttachmentFile>>
        get() = mutableAttachments
    @JvmField val selectedFileNames = ArrayList<String>()

    /** Publishes the emptied attachment list to its observers. */
    fun onAttachmentsCleared() {
        // Assigning the same list reference back makes LiveData notify observers again; setValue
        // must run on the main thread.
        mutableAttachments.value = mutableAttachments.value
    }
    /**
     * Set to true to suppress exactly one resume reload; getTicketDetailsFlow resets it.
     */
    var skipNextResume = false

    /**
     * Must be set before getTicketDetails runs, including the reload on resume; otherwise reading
     * this lateinit throws.
     */
    lateinit var ticketId: String
    lateinit var ticketDetails: TicketDetails
    var ticketHistoryModel: TicketHistoryModel? = null

    @JvmField var seeMoreTextRes = R.string.see_more

    // Reloads the ticket on resume unless skipNextResume is set, which is then cleared
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun getTicketDetailsFlow() {
        if (!skipNextResume) {
            getTicketDetails()
        } else {
            skipNextResume = false
        }
    }

    /**
     * Uploads a picked file; the outcome is posted to the flow state.
     */
    suspend fun uploadAttachment(file: AttachmentFile) = SendAttachmentAction(this, file)()

    fun getTicketDetails() {
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        mutableTicketDetails.postLoading(View.VISIBLE)
        // The work runs on the dispatcher from providerContext, and every update inside is posted,
        // which LiveData allows from any thread.
        viewModelScope.launch(providerContext.context) {
            ticketDetailsUseCase
                .showFullInformation(
                    ticketId,
                    { list, details ->
                        mutableTicketDetails.postLoading(View.GONE)
                        mutableTicketDetails.postSuccess(Pair(
                            details,
                            list
                        ))
                        ticketDetails = details
                        val flagsCache = ConfigCache.cache
                        val asyncFlags = flagsCache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags
                        // A refresh event is posted only when the flags entry exists, asynchronous
                        // status is enabled and the ticket's asyncStatus equals the PROCESSING
                        // status value.
                        if (asyncFlags != null && asyncFlags.ticketAsynchronousStatusEnabled &&
                            ticketDetails.asyncStatus == StatusEnum.PROCESSING.status) {
                            mutableRefreshEvent.postFlowPrimary()
                        }

                        // Closed or solved tickets always get the primary flow; an open ticket
                        // gets the secondary flow only with sendCommentsEnabled, so an open ticket
                        // with the flag off or absent also gets primary.
                        if (TicketViewHelpers.isClosedOrSolved(ticketDetails.status)) {
                            mutableSecondaryFlow.postFlowPrimary()
                        } else {
                            val commentFlags = flagsCache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags
                            if (commentFlags != null && commentFlags.sendCommentsEnabled) {
                                mutableSecondaryFlow.postValue(Resource(Resource.Status.FLOW_SECONDARY))
                            } else {
                                mutableSecondaryFlow.postFlowPrimary()
                            }
                        }

                        // A ready rating maps to the primary flow; any other rating status maps to
                        // secondary.
                        if (TicketViewHelpers.isRatingReady(ticketDetails.ratingStatus)) {
                            mutableRatingEvent.postFlowPrimary()
                        } else {
                            mutableRatingEvent.postValue(Resource(Resource.Status.FLOW_SECONDARY))
                        }

                        mutableCreatedOnZendesk.postValue(details.isTicketCreatedOnZendesk)

                        val ratingStatus = details.ratingStatus
                        val ratingFlags = flagsCache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags
                        // The forced flag overrides the ticket: with rateMyServiceForcedEnabled
                        // true and a rating status that is not ready, rating is still enabled.
                        val ratingEnabled = if (ratingFlags != null && ratingFlags.rateMyServiceForcedEnabled) {
                            true
                        } else {
                            TicketViewHelpers.isRatingReady(ratingStatus)
                        }

                        mutableRatingEnabled.postValue(ratingEnabled)
                    },
                    {
                        // The failure path clears loading first and then posts the error, the same
                        // order as the success path.
                        mutableTicketDetails.postLoading(View.GONE)
                        mutableTicketDetails.postError(it)
                    }
                )
        }
    }

}
