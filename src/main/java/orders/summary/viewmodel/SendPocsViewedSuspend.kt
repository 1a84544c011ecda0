/*
 * Sends the POCs-without-orders viewed event with the source name, today's visit count, the
 * accounts-without-orders count and the short day of week.
 */
package orders.summary.viewmodel

import androidx.room.DateUtils

class SendPocsViewedSuspend(
    private val viewModel: OrderSummaryViewModel,
    private val sourceName: String
) {

    suspend operator fun invoke() {
        val currentDayOfWeek = DateUtils.currentDayOfWeekShort()
        val todayVisitCount = viewModel.countTodayVisitsUseCase.invoke()
        // It reads the LiveData's current value instead of counting again, and uses 0 if nothing
        // has been posted yet.
        val withoutOrdersCount = viewModel.accountsWithoutOrderCount.value ?: 0

        viewModel.ordersSummaryAnalyticsEvents.trackPocsWithoutOrdersViewed(
            sourceName,
            todayVisitCount,
            withoutOrdersCount,
            currentDayOfWeek
        )
    }
}
