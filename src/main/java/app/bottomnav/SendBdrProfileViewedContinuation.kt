/*
 * Logs the previous tab with the first visit count, skipping if none, then records tabId.
 */
package app.bottomnav

import kotlinx.coroutines.flow.first

suspend fun sendBDRProfileViewedEvent(viewModel: BottomNavBarHomeViewModel, tabId: Int) = with(viewModel) {
    selectedTabLabel?.let { bottomNavigationAnalyticsEvents.trackVisitCount(it, visitCountFlow.first()) }
    selectTabByCode(tabId)
}
