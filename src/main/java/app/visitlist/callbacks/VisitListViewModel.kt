/*
 * Holds the visit list's shared state and dependencies. The use cases and analytics tracker are
 * public, and VisitListAdapter reads them directly when a card expands. The list items start empty
 * in visitListLiveData. Scroll requests reach observers through a single-live event.
 */
package app.visitlist.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlags
import events.SingleLiveEvent
import app.visit4.VisitPriorityResolver as CountRedFlagsUseCase
import app.visit3.ListItem
import analytics.poc.PocAnalyticsTracker as ItemVisitCardAnalyticsEvents
import visits.sorting.VisitSorter as VisitListHeaderUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VisitListViewModel(
    val visitListHeaderUseCase: VisitListHeaderUseCase,
    val itemVisitCardAnalyticsEvents: ItemVisitCardAnalyticsEvents,
    val countRedFlagsUseCase: CountRedFlagsUseCase,
    val featureFlags: FeatureFlags
) : ViewModel() {
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var screenName: String
    val visitListLiveData = MutableLiveData<List<ListItem>>(emptyList())
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mutableScrollPosition: SingleLiveEvent<Int?> = SingleLiveEvent<Int?>().apply { setValue(null) }
    /**
     * The same object as mutableScrollPosition, exposed under the public name.
     */
    val scrollPosition: SingleLiveEvent<Int?> = mutableScrollPosition

    fun sendScrollToPosition(position: Int) {
        // Runs in viewModelScope, so a pending request is cancelled when the view model is
        // cleared. postValue delivers the position on the main thread 800 milliseconds later.
        viewModelScope.launch {
            delay(800)
            mutableScrollPosition.postValue(position)
        }
    }
}
