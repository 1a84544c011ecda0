/*
 * Loads the KPI categories for one tab and publishes each stage to the view model's KPI data:
 * loading first, then the fetched result after normalising it. Errors stay as they are, while an
 * empty success is published as an empty state.
 */
package app.midalin.listeners

import com.priratra.ontap.common.log.Logger
import app.usecase2.MidaLinDataSource
import dashboard.CategoryMidaLin
import app.state.ApiResultError
import app.state.EmptyState
import app.state.LoadingState
import app.state.RoomStateResult
import app.state.SuccessState

open class CategoriesWithKpisSuspend(
    private val viewModel: MidaLinViewModel,
    private val forceRefresh: Boolean,
    private val accountId: String,
    private val searchQuery: String,
    private val resultCallback: MidaLinDataSource.DataTab
) {
    open suspend fun run() {
        // Set before the fetch, so observers can show loading while getDataForTab suspends.
        viewModel.mutableKpiData.setValue(LoadingState)
        var result: RoomStateResult<List<CategoryMidaLin>> =
            viewModel.getAggregatorMidaLinUseCaseImpl.getDataForTab(forceRefresh, accountId, searchQuery, resultCallback)
        // Errors are logged and passed on; empty or unknown results become the empty state
        when (result) {
            is ApiResultError -> Logger.e("MidaLinViewModel", result.errorMessage)
            is SuccessState -> if (result.result.isEmpty()) result = EmptyState()
            else -> result = EmptyState()
        }
        // Example: a SuccessState holding an empty list reaches observers as EmptyState, not as a
        // success.
        viewModel.mutableKpiData.setValue(result)
    }
}
