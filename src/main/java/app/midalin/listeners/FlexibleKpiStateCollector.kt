/*
 * Loads rewards for the visit's account id, or the account's id when there is no visit. It
 * publishes one of three states to stateLiveData: a grouped list with the whole days since the
 * last KPI sync, an empty state, or an error. Network fetching is requested only when there is no
 * visit.
 */
package app.midalin.listeners

import accountlocal.WallClock as Clock
import app.state.EmptyState
import app.state.SuccessState
import app.ui.list.BaseItem
import app.ui.list.EmptyStateItem
import app.ui.list.ErrorItem
import app.ui.list.ListGroupItem

internal suspend fun FlexibleKpiViewModel.collectStateOfFlexibleKpis() {
    // The account model is only consulted when there is no visit
    val accountId = (if (visit != null) visit.accountId else account?.accountId) ?: run {
        stateLiveData.value = ErrorItem()
        return
    }

    val isVisitLess = visit == null
    val stateTest = getFlexibleKpisUseCase.fetchRewards(accountId, shouldFetchFromNetwork = isVisitLess)

    val resultState: BaseItem = when (stateTest) {
        is SuccessState -> {
            val flexibleKpis = stateTest.result
            val lastSync = getLastKpiPerformanceSyncDate()
            val currentTime = Clock.now()
            // Whole days elapsed since the last KPI performance sync
            val difference = if (lastSync >= 1L) ((currentTime - lastSync) / (1000 * 60 * 60 * 24)).toInt() else 0
            ListGroupItem(
                count = difference,
                items = flexibleKpis,
                dismiss = (difference >= 1)
            )
        }
        is EmptyState -> EmptyStateItem()
        else -> ErrorItem()
    }

    stateLiveData.value = resultState
}
