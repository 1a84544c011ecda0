/*
 * Bridges a Retrofit callback to a suspended coroutine. A 2xx response resumes the coroutine with
 * the body, which may be null. A transport failure resumes it with the throwable, and a non-2xx
 * status resumes it with an HttpException.
 */
package network.retrofit.callbacks

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ContinuationCallback(private val continuation: CancellableContinuation<Any?>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWith(Result.failure<Any?>(t))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resumeWith(Result.success<Any?>(response.body()))
        } else {
            continuation.resumeWith(Result.failure<Any?>(HttpException(response)))
        }
    }
}
