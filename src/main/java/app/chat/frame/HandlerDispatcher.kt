/*
 * Abstract main-thread coroutine dispatcher that also implements Delay. It adds no timeout
 * behaviour of its own, because invokeOnTimeout simply calls the inherited implementation.
 */
package app.chat.frame

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
internal abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, coroutineContext: CoroutineContext): DisposableHandle {
        return super.invokeOnTimeout(timeMillis, block, coroutineContext)
    }
}
