/*
 * Declares the contract for scheduling, cancelling and retrying token refresh work, with results
 * published as a shared flow.
 */
package auth.worker

import app.auth.result.AuthResult
import app.result.Failure
import kotlinx.coroutines.flow.SharedFlow
import app.auth.AuthToken

interface WorkerManager {

    val results: SharedFlow<AuthResult>

    fun onTokenUpdated(authToken: AuthToken)
    fun cancel()
    fun scheduleRefresh(afterSeconds: Long?)
    fun resetRetries()
    fun shouldRetry(authError: Failure): Boolean

}
