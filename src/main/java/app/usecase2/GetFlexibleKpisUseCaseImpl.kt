/*
 * Turns the repository's Result of flexible KPIs into a screen state. A failure becomes
 * ApiResultError carrying the exception message. A null or empty list becomes EmptyState, and a
 * non-empty list becomes SuccessState.
 */
package app.usecase2

import app.kpi.model.FlexibleKpi
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState
import kpi.repository.FlexibleKpisRepository

class GetFlexibleKpisUseCaseImpl(
    private val repository: FlexibleKpisRepository,
) : RewardsSource {

    override suspend fun fetchRewards(
        id: String,
        isFetchFromNetwork: Boolean
    ): RoomStateResult<List<FlexibleKpi>> {

        val flexibleKpis = repository.getById(id, isFetchFromNetwork)

        return if (flexibleKpis.isFailure) {
            ApiResultError(flexibleKpis.exceptionOrNull()?.message)
        } else {
            // The null check and the ?: fallback cover a success that holds a null value.
            flexibleKpis.getOrNull()?.let { kpis ->
                if (kpis.isEmpty()) {
                    EmptyState()
                } else {
                    SuccessState(flexibleKpis.getOrThrow())
                }
            } ?: EmptyState()

        }
    }
}
