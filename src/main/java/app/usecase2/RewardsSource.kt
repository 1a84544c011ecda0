/*
 * Fetches an account's FlexibleKpi list, optionally from the network, as a RoomStateResult.
 */
package app.usecase2

import app.kpi.model.FlexibleKpi
import app.state.RoomStateResult

interface RewardsSource {
    suspend fun fetchRewards(accountId: String, shouldFetchFromNetwork: Boolean): RoomStateResult<List<FlexibleKpi>>
}
