/*
 * Resumes a coroutine with a non-null body from a Retrofit call. It fails with the throwable on
 * transport errors and with an HttpException on non-2xx statuses.
 */
package network.retrofit.callbacks

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class ResponseBodyCallback(private val continuation: CancellableContinuation<Any>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWith(Result.failure<Any>(t))
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response with no body, such as a 204, cannot satisfy the non-null
            // continuation. It therefore fails with a KotlinNullPointerException that names the
            // service method.
            if (body == null) {
                // Depends on the Invocation tag that Retrofit attaches to requests built from
                // service interfaces. Without that tag, the !! throws inside the callback.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException(
                    "Response from " +
                            method.declaringClass.name +
                            "." +
                            method.name +
                            " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure<Any>(e))
            } else {
                continuation.resumeWith(Result.success<Any>(body))
            }
        } else {
            continuation.resumeWith(Result.failure<Any>(HttpException(response)))
        }
    }
}
