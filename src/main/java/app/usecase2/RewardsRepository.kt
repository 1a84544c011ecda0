/*
 * Declares the rewards source yielding one KPI category per profile and pocId.
 */
package app.usecase2

import dashboard.CategoryMidaLin
import app.state.RoomStateResult

interface RewardsRepository {
    suspend fun fetchRewards(profileId: String, pocId: String, refresh: Boolean): RoomStateResult<CategoryMidaLin>
}
