/*
 * Declares a suspend fetch of recent-redemption models for a profile, optionally refreshed.
 */
package app.usecase2

import app.rewards2.RecentRedemptionModel
import app.state.RoomStateResult

interface KpiRepository {
    suspend fun fetchKpis(profileId: String, refresh: Boolean): RoomStateResult<List<RecentRedemptionModel>>
}
