/*
 * Wraps the service calls in Result values. ApiException, refused connections, timeouts and
 * unresolved hosts become failure, and any other exception still propagates to the caller.
 */
package app.ixlavik

import app.helpers.withPocName
import app.ixlavik.api.IxlaVikServiceApi
import app.bellerio.IxlaVikPostDto
import network.retrofit.callbacks.ApiException
import poc.IxlaVikModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class IxlaVikRemoteDataSourceImpl(private val service: IxlaVikServiceApi) : IxlaVikRemoteDataSource {

    override suspend fun postIxlaVik(request: IxlaVikPostDto): Result<IxlaVikModel> {
        return try {
            // The returned model is tagged with the request's pocName through withPocName.
            val response = service.postIxlaVik(request).withPocName(request.pocName)
            Result.success(response)
        } catch (ex: ApiException){
            Result.failure(ex)
        }catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }

    override suspend fun getIxlaVikList(secret: String, start: String, end: String): Result<List<IxlaVikModel>> {
        return try {
            // A null feed list becomes an empty success rather than a failure, and each feed item
            // is passed through withPocName with an empty string.
            Result.success(service.getPocFeeds(secret, start, end)?.map { it.withPocName("") } ?: listOf())
        } catch (ex: ApiException){
            Result.failure(ex)
        }catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }
}
