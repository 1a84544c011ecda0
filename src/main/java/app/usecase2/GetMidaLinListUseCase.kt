package app.usecase2

import app.kpi.model.FlexibleKpi
import app.rewards2.RedemptionSuggestionModel
import app.state.RoomStateResult

/**
 * Takes already loaded flexible KPIs instead of an id, and returns redemption suggestions.
 */
interface GetMidaLinListUseCase {
    suspend operator fun invoke(flexibleKpis: List<FlexibleKpi>, isFetchFromNetwork: Boolean): RoomStateResult<List<RedemptionSuggestionModel>>
}
