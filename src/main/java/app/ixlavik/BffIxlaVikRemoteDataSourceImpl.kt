/*
 * Implements the IxlaVik remote source by calling IxlaVikApi with the bdrId and vendorId read from
 * AuthCache at call time. It then tags each returned model with a poc name through withPocName.
 * HTTP error responses, connection failures, timeouts and unknown hosts become Result.failure, and
 * any other exception reaches the caller.
 */
package app.ixlavik

import auth.cache.AuthCache
import app.helpers.withPocName
import app.ixlavik.api.IxlaVikApi
import app.bellerio.IxlaVikPostDto
import poc.IxlaVikModel
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class BffIxlaVikRemoteDataSourceImpl(
    val client: IxlaVikApi,
    val authCache: AuthCache
) : BffIxlaVikRemoteDataSource {

    override suspend fun postIxlaVik(ixlaVikPostDto: IxlaVikPostDto): Result<IxlaVikModel> {
        return try {
            val response = client.postIxlaVik(authCache.bdrId, authCache.vendorId, ixlaVikPostDto)
            // The posted entry takes its poc name from the request DTO.
            Result.success(response.withPocName(ixlaVikPostDto.pocName))

        } catch (e: HttpException) {
            Result.failure(e)
        } catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }

    override suspend fun getIxlaVikList(pocName: String): Result<List<IxlaVikModel>> {
        return try {
            val response = client.getPocFeeds(pocName, authCache.bdrId, authCache.vendorId)
            // Listed entries are tagged with an empty poc name, not the pocName argument, which is
            // only passed to getPocFeeds.
            Result.success(response.data.map { it.withPocName("") })
        } catch (e: HttpException) {
            Result.failure(e)
        } catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }
}
