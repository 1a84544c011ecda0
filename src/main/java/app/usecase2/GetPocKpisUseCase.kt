/*
 * Contract for loading redemption suggestions for one id, optionally refreshing from the network.
 */
package app.usecase2

import app.rewards2.RedemptionSuggestionModel
import app.state.RoomStateResult

interface GetPocKpisUseCase {
    suspend operator fun invoke(id: String, isFetchFromNetwork: Boolean): RoomStateResult<List<RedemptionSuggestionModel>>
}
