/*
 * A completion handler that cancels the wrapped Retrofit call, whatever throwable or null it
 * receives.
 */
package network.retrofit.callbacks

import retrofit2.Call

class CancelCallOnCancellation(
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(ex: Throwable?) {
        call.cancel()
    }
}
