/*
 * Runs a block in a supervisor scope, so children fail independently, then rethrows the last error
 * the exception handler recorded.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

suspend fun coroutineScopeWithErrorOnCompletion(block: suspend CoroutineScope.() -> Unit) {
    var error: Throwable? = null

    withContext(CoroutineExceptionHandler { _, th -> error = th }) {
        supervisorScope {  block() }
    }

    error?.let { throw it }
}
