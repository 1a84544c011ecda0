/*
 * Callbacks for client lifecycle, text and detail output, errors, and pairing with an id and pin.
 */
package app.client

import java.io.IOException

interface ClientCallback {
    fun onStart()
    fun onError(error: ClientError)
    fun onText(text: String)
    fun onDetail(detail: String)
    fun onStop()
    @Throws(IOException::class)
    fun onPair(id: String, pin: String)
}
