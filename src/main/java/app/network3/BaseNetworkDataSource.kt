/*
 * Base for network data sources. getResponse runs a Retrofit call and turns its outcome into a
 * Resource: SUCCESS with the non-null body, or ERROR with a message. Non-2xx responses and
 * empty-body responses both become an exception carrying the HTTP code and message, so a single
 * catch logs them and builds the ERROR.
 */
package app.network3

import maintenance.Resource
import maintenance.ResourceStatus
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

abstract class BaseNetworkDataSource {

    /**
     * Any Exception from block other than cancellation, including a failed or bodiless response, is returned as an ERROR
     * Resource instead of being thrown.
     */
    suspend fun <T> getResponse(block: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = block()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    Resource(status = ResourceStatus.SUCCESS, data = body, message = null)
                } else {
                    throw IllegalStateException(" ${response.raw().code} ${response.raw().message}")
                }
            } else {
                throw IllegalStateException(" ${response.raw().code} ${response.raw().message}")
            }
        } catch (dead: CancellationException) {
            throw dead
        } catch (dead: Exception) {
            Timber.tag("BaseNetworkDataSource: ")
            Timber.e(dead)
            Resource(status = ResourceStatus.ERROR, data = null, message = dead.message ?: dead.toString())
        }
    }
}
