/*
 * Logs an order-summary view for the previous tab, with total visits (0 when the count is null)
 * and the short weekday, then records tabId.
 */
package app.bottomnav

import androidx.room.DateUtils
import kotlinx.coroutines.flow.first

suspend fun sendOrderSummaryViewedEvent(viewModel: BottomNavBarHomeViewModel, tabId: Int) = with(viewModel) {
    selectedTabLabel?.let { bottomNavigationAnalyticsEvents.trackOrderSummaryViewed((visitCountFlow.first()?.totalVisits ?: 0), it, DateUtils.currentDayOfWeekShort()) }
    selectTabByCode(tabId)
}
