/*
 * Starts justifying a visit: posts the current justification looked up by the visit's exception
 * report (or null), stores the GPS flag and launches start analytics, alongside justification
 * fetching and day syncing.
 */
package app.ui.visit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SelneDorViewModel.initJustificationCoroutine(
    justificationGpsCompliant: Boolean?,
    source: String?,
) = withContext(ioDispatcher) {
    // These jobs run in viewModelScope rather than this block, so the function returns without
    // waiting for them.
    viewModelScope.launch {
        FetchVisitJustificationsCoroutine(this@initJustificationCoroutine)()
    }
    viewModelScope.launch {
        SyncDaysCoroutine(this@initJustificationCoroutine)()
    }
    fetchVisitToJustify { visitModel ->
        currentJustificationLiveData.postValue(
            visitModel.exceptionReport?.let { getSelneDorUseCase.findById(it) })
        visitModel.isJustificationGPSCompliant = justificationGpsCompliant
        viewModelScope.launch {
            sendStartedAnalyticsCoroutine(visitModel, source)
        }
    }
}
