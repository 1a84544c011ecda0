/*
 * Computes how many whole hours have passed since the last orders update and stores that count in
 * the view model's orderCount LiveData.
 */
package app.orders.list

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class UpdateLastSyncDateTime(
    private val viewModel: OrdersListViewModel,
) {
    companion object {
        /** The list fragment's form of invoke. */
        suspend fun execute(viewModel: OrdersListViewModel) = UpdateLastSyncDateTime(viewModel)()
    }

    suspend operator fun invoke() {
        val lastUpdate = viewModel.ordersUpdateDateUseCase()
        val currentDateTime = LocalDateTime.now()
            .atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC)
            .toLocalDateTime()

        // Whole hours elapsed since the last sync
        val difference = (currentDateTime.atZone(ZoneOffset.UTC).toInstant().toEpochMilli() - lastUpdate) / 1000
        // The lastUpdate value is used as epoch milliseconds. Integer division truncates, so
        // 5,400,000 ms becomes 5400 s and then 1 hour.
        val hours = (difference / 3600).toInt()
        viewModel.orderCount.value = hours
    }
}
