/*
 * Fetches rewards history and open challenges from the rewards API and maps the responses into app
 * models. The two per-account calls turn API errors and connection, timeout and unknown-host
 * failures into Result.failure, while other exceptions still propagate. getAll skips this wrapping
 * and passes an empty account id.
 */
package rewards

import app.challenges.toListOfOpenChallengeModel
import app.challenges.toModel
import app.rewards2.OpenChallengeModel
import app.rewards2.RewardsModel
import network.retrofit.callbacks.ApiException
import rewards.api.RewardsApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class RewardsRemoteDatasource(private val rewardsClient: RewardsApi) : RemoteDatasource {

    override suspend fun getRewardsByAccountId(accountId: String): Result<List<RewardsModel>> {
        return try {
            Result.success(rewardsClient.fetchRewardsHistory(accountId).map { it.toModel() })
        } catch (e: ApiException) {
            Result.failure(e)
        } catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }

    override suspend fun getOpenChallengesByBeesAccountId(accountId: String): Result<List<OpenChallengeModel>> {
        return try {
            val response = rewardsClient.fetchChallenges(accountId)
            // If the mapping yields null, orEmpty makes it an empty successful list rather than a
            // failure.
            Result.success(response.toListOfOpenChallengeModel().orEmpty())
        } catch (e: ApiException) {
            Result.failure(e)
        } catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }

    override suspend fun getAll(): List<RewardsModel> {
        // Any exception from this call is thrown to the caller, unlike in the Result-returning
        // methods.
        return rewardsClient.fetchRewardsHistory("")
            .map { it.toModel() }
    }
}
