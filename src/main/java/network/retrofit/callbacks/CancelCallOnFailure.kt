/*
 * A handler that cancels the wrapped Retrofit call, ignoring the throwable or null it is given.
 */
package network.retrofit.callbacks

import retrofit2.Call

class CancelCallOnFailure(
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(ex: Throwable?) {
        call.cancel()
    }
}
