/*
 * Builds the KPI category list for a dashboard tab from three sources: suggestions, task history
 * and rewards. Each tab selects which sources to query. Each loader keeps only results that arrive
 * as SuccessState, silently dropping any other state. It then gives each category a sort order
 * chosen by its id and sorts the list. getDataForTab runs the chosen loader on the IO dispatcher
 * and wraps the outcome as SuccessState or EmptyState.
 */
package app.usecase2

import app.dashboard.KpiType
import dashboard.CategoryMidaLin
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.usecase2.MidaLinDataSource.DataTab
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import app.rewards.RewardModel

internal class GetAggregatorMidaLinUseCaseImpl(
    private val getCategoryMidaLinUseCase: SuggestionsSource,
    private val getTaskHistoryUseCase: GetMidaLinListUseCase,
    private val getRewardsUseCase: RewardsRepository,
) : MidaLinDataSource {

    /**
     * Every getDataForTab call switches to this dispatcher before any source is queried.
     */
    private val ioDispatcher : CoroutineDispatcher = Dispatchers.IO

    /**
     * Queries the sources one after another. Suggestions may add several categories, task history
     * at most one, and rewards at most one, only when pocId is non-null.
     */
    private suspend fun collectAggregatedKpis(
        profileId: String,
        pocId: String?,
        refresh: Boolean,
    ): List<CategoryMidaLin> {
        val allKpis = mutableListOf<CategoryMidaLin>()

        // Category-based KPIs
        val categoryResult = getCategoryMidaLinUseCase.fetchSuggestions(profileId, refresh)
        if (categoryResult is SuccessState) {
            allKpis.addAll(categoryResult.result)
        }

        // Task history KPI
        val taskResult = getTaskHistoryUseCase.invoke(listOf(profileId), refresh)
        if (taskResult is SuccessState) {
            allKpis.add(taskResult.result)
        }

        // Rewards KPI (only if POC is available)
        if (pocId != null) {
            val rewardsResult = getRewardsUseCase.fetchRewards(profileId, pocId, refresh)
            if (rewardsResult is SuccessState) {
                allKpis.add(rewardsResult.result)
            }
        }

        // Each category takes the order defined on its matching KpiType, then the whole list is
        // sorted by KpiOrderComparator.
        return allKpis.map { it.assignOrdersByType() }.sortedWith(KpiOrderComparator())
    }

    /**
     * Details tab: holds zero or one rewards category, so the sort never has more than one item to
     * place.
     */
    private suspend fun loadRewardsKpis(
        profileId: String,
        pocId: String?,
        refresh: Boolean,
    ): List<CategoryMidaLin> {
        val kpis = mutableListOf<CategoryMidaLin>()

        if (pocId != null) {
            val result = getRewardsUseCase.fetchRewards(profileId, pocId, refresh)
            if (result is SuccessState) {
                kpis.add(result.result)
            }
        }

        return kpis.map { it.assignCategoryOrdersByType() }.sortedWith(TaskOrderComparator())
    }

    /**
     * Revamp performance tab: only suggestion categories, ordered by the fixed tab positions
     * below.
     */
    private suspend fun loadCategoryKpis(
        profileId: String,
        refresh: Boolean,
    ): List<CategoryMidaLin> {
        val kpis = mutableListOf<CategoryMidaLin>()

        val result = getCategoryMidaLinUseCase.fetchSuggestions(profileId, refresh)
        if (result is SuccessState) {
            kpis.addAll(result.result)
        }

        return kpis.map { it.assignCategoryOrdersByType() }
            .sortedWith(ReportOrderComparator())
    }

    // Order taken from the KPI type; unknown types go to "-1"
    private fun CategoryMidaLin.assignOrdersByType(): CategoryMidaLin {
        // Each branch returns a copy, so the fetched item is left unchanged. If two KpiType ids
        // were equal, the first matching branch would win.
        return when (id) {
            KpiType.TYPE_KPI_TASK.id -> copy(order = KpiType.TYPE_KPI_TASK.order)
            KpiType.TYPE_KPI_DIGITAL.id -> copy(order = KpiType.TYPE_KPI_DIGITAL.order)
            KpiType.TYPE_KPI_ENGAGEMENT.id -> copy(order = KpiType.TYPE_KPI_ENGAGEMENT.order)
            KpiType.TYPE_REWARDS.id -> copy(order = KpiType.TYPE_REWARDS.order)
            KpiType.TYPE_KPI_SALES_VOLUME.id -> copy(order = KpiType.TYPE_KPI_SALES_VOLUME.order)
            KpiType.TYPE_KPI_COVERAGE.id -> copy(order = KpiType.TYPE_KPI_COVERAGE.order)
            KpiType.TYPE_KPI_RELEVANCE.id -> copy(order = KpiType.TYPE_KPI_RELEVANCE.order)
            else -> copy(order = "-1")
        }
    }

    // Fixed order used by the revamp tabs; unknown types go to "-1"
    private fun CategoryMidaLin.assignCategoryOrdersByType(): CategoryMidaLin {
        // For example, a category with the coverage id gets "1". A category whose id matches none
        // of these five gets "-1".
        return when (id) {
            KpiType.TYPE_KPI_SALES_VOLUME.id -> copy(order = "0")
            KpiType.TYPE_KPI_COVERAGE.id -> copy(order = "1")
            KpiType.TYPE_KPI_DIGITAL.id -> copy(order = "2")
            KpiType.TYPE_KPI_ENGAGEMENT.id -> copy(order = "3")
            KpiType.TYPE_KPI_RELEVANCE.id -> copy(order = "4")
            else -> copy(order = "-1")
        }
    }

    /**
     * frEvenstatus is forwarded as the refresh flag to every source the tab queries.
     */
    override suspend fun getDataForTab(
        frEvenstatus: Boolean,
        profileId: String,
        pocId: String,
        tab: DataTab,
    ): RoomStateResult<List<CategoryMidaLin>> = withContext(ioDispatcher) {
        val items = when (tab) {
            DataTab.DATA_FOR_PERFORMANCE_TAB -> collectAggregatedKpis(profileId, pocId, frEvenstatus)

            DataTab.DATA_FOR_REVAMP_DETAILS_TAB -> loadRewardsKpis(profileId, pocId, frEvenstatus)

            DataTab.DATA_FOR_REVAMP_PERFORMANCE_TAB -> loadCategoryKpis(profileId, frEvenstatus)
        }

        // False when the list is empty or no category has metadata, which alone forces EmptyState.
        val hasAnyReport = items.any { it.metadata.isNotEmpty() }
        val isRewardSelected = items.filter { it.id == KpiType.TYPE_REWARDS.id }
        val isRewardItem = isRewardSelected.isNotEmpty()
        // Casts the first metadata entry of the first rewards category to RewardModel and checks
        // that its own result has not succeeded.
        val isRewardSync =
            hasAnyReport && isRewardItem && (isRewardSelected.first().metadata.first() as RewardModel).result !is SuccessState<*>

        // Example: items holding just a rewards category whose reward result is not SuccessState
        // yields EmptyState. The same category next to a coverage category yields SuccessState.
        val isRewardState = items.size == 1 && isRewardSync

        return@withContext if (hasAnyReport && !isRewardState) SuccessState(items) else EmptyState()
    }

}
