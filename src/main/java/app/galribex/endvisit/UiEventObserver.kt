package app.galribex.endvisit

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.ticketdetails2.ScrollToPositionRunnable
import app.ticketdetails3.Bounds
import app.visit.map.MapViewModel
import app.visit3.Visit
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.galribex.bottomsheet.view.CreateVisitBottomSheet
import com.priratra.ontap.visit.map.MapFragment
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import visitrules.isRedFlagged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes UI events for one of several targets, chosen by key.
 * @param key Selects which target and event type are handled.
 * @param value The target that receives the event.
 */
class UiEventObserver(val key: Int, val value: Any) : Observer<Any?> {
    /**
     * The parameter value shadows the property, so this.value is the target. Key 1 takes a visit
     * list for a MapFragment. Key 0 takes an error for a CreateVisitBottomSheet. Any other key
     * takes Bounds for a TicketDetailsActivity. A mismatched type throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (key) {
            1 -> {
                val visitList = value as List<Visit>
                val target = this.value as MapFragment
                val viewModel: MapViewModel = target.viewModel
                val viewModelScope: CoroutineScope = viewModel.viewModelScope
                val mutableMap = viewModel.visitsLiveData
                // postValue is asynchronous, so this snapshot may still show the previous list
                // until the main thread applies the posted value.
                var mutableVisit = mutableMap.value
                // Compare the new visit list with the current one in mutableVisit.
                // If they are different, update mutableVisit and launch a coroutine to set the visits.
                if (visitList != mutableVisit) {
                    mutableMap.postValue(visitList)
                    viewModelScope.launch {
                        viewModel.setVisits(visitList)
                    }
                    // Check if the view model has a selected visit
                    val selectedVisit = viewModel.selectedVisit
                    // The selection is re-resolved only when the list actually changed.
                    if (selectedVisit != null) {
                        // Find a matching visit based on a unique identifier, then update the selected visit event live data
                        val matchingVisit = visitList.firstOrNull { it.id == selectedVisit.id }
                        val selectedVisitEventLiveData = viewModel.selectedVisitEvent
                        // The selection is cleared when its visit is missing from the new list.
                        if (matchingVisit == null) {
                            // Log an error and set the selected visit event to null, because no matching visit has been found
                            Logger.e(
                                "MapViewModel",
                                "Updated visit is null. Selected visit id: " + selectedVisit.visitId
                            )
                            selectedVisitEventLiveData.postValue(null)
                        } else {
                            // A flagged visit also shows the sheet. This path never hides it.
                            if (isRedFlagged(matchingVisit)) {
                                viewModel.sheetVisible.postValue(true)
                            }
                            selectedVisitEventLiveData.postValue(matchingVisit)
                        }
                    }
                }
            }
            0 -> {
                // A null error is ignored. Only a non-null resource id finishes the sheet with
                // failure.
                val errorMessage = value as Int?
                val target = this.value as CreateVisitBottomSheet
                if (errorMessage != null) {
                    target.finishWithResult(false, errorMessage = errorMessage)
                }
            }
            else -> {
                val activity = this.value as TicketDetailsActivity
                // The Bounds fields are reused. Left is a string resource id, top and right are
                // visibility values for the two lists, and bottom is the position to scroll to.
                val ticketDetailsText = value as Bounds
                (activity.seeMoreText as AppCompatTextView).setText(activity.getString(ticketDetailsText.left))
                val listContainerView: RecyclerView = activity.completeInformationList
                val storageStack = ticketDetailsText.top
                listContainerView.setVisibility(storageStack)

                val listContainerView2: RecyclerView = activity.publicCommentsList
                // After both visibilities are set, the scroll is posted to run 200 ms later.
                listContainerView2.setVisibility(ticketDetailsText.right)
                (activity.scrollView as NestedScrollView).postDelayed(
                    ScrollToPositionRunnable(
                        activity,
                        ticketDetailsText.bottom
                    ), 200L
                )
            }
        }
    }
}
