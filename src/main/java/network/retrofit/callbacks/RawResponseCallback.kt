/*
 * Resumes a coroutine with the whole Retrofit Response, whatever its status, so callers must check
 * the code themselves. Only a transport failure resumes it with an exception.
 */
package network.retrofit.callbacks

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RawResponseCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWith(Result.failure<Any>(t))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resumeWith(Result.success<Any>(response))
    }
}
