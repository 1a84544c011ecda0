/*
 * Cancels the wrapped Retrofit call when invoked, whether the argument is a throwable or null.
 */
package network.retrofit.callbacks

import retrofit2.Call

class CancelCallOnFailureAlt(
    private val call: Call<*>
) : (Throwable?) -> Unit {
    override fun invoke(ex: Throwable?) {
        call.cancel()
    }
}
