/*
 * Retrofit declares the rewards-history endpoints as suspend calls, so each must run inside a
 * coroutine.
 */
package rewards.api

import app.challenges.OpenChallengeResponse
import app.challenges.RewardsDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RewardsApi {
    @GET("v1/rewardshistory-service/rewardshistory")
    suspend fun fetchRewardsHistory(@Query("accountId") accountId: String): List<RewardsDto>

    /**
     * The account ID goes into the URL path here, not a query parameter like the history call.
     */
    @GET("v1/rewardshistory-service/rewardshistory/accounts/{beesAccountId}/challenges")
    suspend fun fetchChallenges(@Path("beesAccountId") beesAccountId: String): OpenChallengeResponse
}
