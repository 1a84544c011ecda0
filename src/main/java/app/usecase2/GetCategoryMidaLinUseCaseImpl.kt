/*
 * Loads an account's KPI category groups and prepares each one for display. The repository call
 * passes the account id, the network-refresh choice, and whether the BFF sync feature flag is on.
 * Each returned group is copied with its metadata cast to the model type that matches its KPI id
 * and sorted by that type's comparator. Coverage entries are also filtered before sorting, and
 * groups with an unknown id are logged and left out. The caller gets EmptyState when nothing
 * usable remains, otherwise SuccessState with the rebuilt groups.
 */
package app.usecase2

import app.dashboard.KpiType
import app.featureflags.FeatureFlags
import app.features3.SyncFeature
import app.model.CoverageModel
import app.model.DigitalAdoptionModel
import app.model.EngagementModel
import app.model.RelevanceModel
import app.model.SalesVolumeModel
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import com.priratra.ontap.common.log.ILogger
import dashboard.CategoryMidaLin
import kpi.repository.CategoryMidaLinRepository

class GetCategoryMidaLinUseCaseImpl(
    private val categoryMidaLinRepository: CategoryMidaLinRepository,
    private val optimizelyFeatureFlags: FeatureFlags,
    private val logger: ILogger,
) : SuggestionsSource {

    override suspend fun fetchSuggestions(
        id: String,
        isFetchFromNetwork: Boolean
    ): RoomStateResult<List<CategoryMidaLin>> {

        // Only a NullPointerException is caught and turned into a failed Result; any other
        // exception from the repository reaches the caller.
        val categoryPocKpis = try {
            categoryMidaLinRepository.getByAccountId(
                id,
                isFetchFromNetwork,
                optimizelyFeatureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)
            )
        } catch (e: NullPointerException) {
            logger.e(TAG, e.message, e)
            Result.failure(e)
        }

        val list = mutableListOf<CategoryMidaLin>()

        // A failed load adds nothing to the list, so it ends as EmptyState rather than an error
        // state.
        if (categoryPocKpis.isSuccess) {
            categoryPocKpis.getOrThrow().forEach { categoryMidaLin ->
                when(categoryMidaLin.id) {
                    // Coverage keeps only entries whose consumption is non-null and at least zero.
                    // For example, consumptions null, -1 and 0 leave only the 0 entry. Each cast
                    // throws ClassCastException, uncaught here, if metadata is not of the expected
                    // model type.
                    KpiType.TYPE_KPI_COVERAGE.id -> {
                        list.add(
                            categoryMidaLin.copy(
                                metadata = categoryMidaLin.metadata
                                    .map { it as CoverageModel }
                                    .filter { model -> model.consumption.let { consumption -> consumption != null && consumption.toFloat() >= 0f } }
                                    .sortedWith(ProfileKpiOrderComparator())
                            )
                        )
                    }
                    KpiType.TYPE_KPI_SALES_VOLUME.id -> {
                        list.add(
                            categoryMidaLin.copy(
                                metadata = categoryMidaLin.metadata.map { it as SalesVolumeModel }
                                    .sortedWith(KpiGroupOrderComparator())
                            )
                        )
                    }
                    KpiType.TYPE_KPI_DIGITAL.id -> {
                        list.add(
                            categoryMidaLin.copy(
                                metadata = categoryMidaLin.metadata.map { it as DigitalAdoptionModel }
                                    .sortedWith(DigitalAdoptionOrderComparator())
                            )
                        )
                    }
                    KpiType.TYPE_KPI_ENGAGEMENT.id -> {
                        list.add(
                            categoryMidaLin.copy(
                                metadata = categoryMidaLin.metadata.map { it as EngagementModel }
                                    .sortedWith(EngagementOrderComparator())
                            )
                        )
                    }
                    KpiType.TYPE_KPI_RELEVANCE.id -> {
                        list.add(
                            categoryMidaLin.copy(
                                metadata = categoryMidaLin.metadata.map { it as RelevanceModel }
                                    .sortedWith(RewardOrderComparator())
                            )
                        )
                    }
                    else -> {
                        // The group is logged and skipped, so it does not appear in the result.
                        logger.e(TAG, "Unexpected kpi id", IllegalArgumentException("Unexpected kpi id"))
                    }
                }
            }
        }

        // A list whose groups all have empty metadata counts as empty. An example is a single
        // coverage group whose entries were all filtered out.
        return if(list.isEmpty() || list.all { it.metadata.isEmpty() }) {
            EmptyState()
        } else {
            SuccessState(list)
        }
    }

    companion object {
        private const val TAG = "GetCategoryMidaLinUseCaseImpl"
    }
}
