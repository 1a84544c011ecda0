/*
 * Wraps a main coroutine dispatcher and forwards dispatch, dispatch checks and delay scheduling to
 * it. Every call first reads the wrapped dispatcher from a GuardedValue. Delay calls use that
 * dispatcher when it implements Delay and fall back to DefaultDelay otherwise. The file-level
 * suppression lets the code reference internal kotlinx.coroutines declarations such as
 * DefaultDelay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dispatch

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
internal class MainDispatcher(
    delegate: MainCoroutineDispatcher
) : MainCoroutineDispatcher(), Delay {

    private val dispatcherHolder = GuardedValue<CoroutineDispatcher>(delegate)

    /**
     * The held value is typed only as CoroutineDispatcher, so the cast can fail; in that case this
     * wrapper serves as its own immediate dispatcher.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (dispatcherHolder.read() as? MainCoroutineDispatcher)?.immediate ?: this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        dispatcherHolder.read().isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable): Unit =
        dispatcherHolder.read().dispatch(context, block)

    /**
     * Falls back to DefaultDelay when the held dispatcher does not implement Delay, so delays
     * still resume with any dispatcher.
     */
    override fun scheduleResumeAfterDelay(time: Long, cont: CancellableContinuation<Unit>) {
        val main = dispatcherHolder.read()
        (main as? Delay ?: DefaultDelay).scheduleResumeAfterDelay(time, cont)
    }

    override fun invokeOnTimeout(
        time: Long,
        block: Runnable,
        context: CoroutineContext
    ): DisposableHandle {
        val main = dispatcherHolder.read()
        return (main as? Delay ?: DefaultDelay).invokeOnTimeout(time, block, context)
    }

    // Holds a value and records an error when it is read while being written.
    private class GuardedValue<T>(initialValue: T) {
        val description = "Dispatchers.Main"

        @Volatile
        private var readers = 0

        @Volatile
        private var isWriting = 0

        @Volatile
        private var exceptionWhenReading: Any? = null

        @Volatile
        private var value = initialValue

        /**
         * The readers count stays raised from before the isWriting check until after the value is
         * copied. An overlapping write is recorded rather than thrown, so the read still returns
         * the current value. A later clean read does not clear the recorded exception.
         */
        fun read(): T {
            readersUpdater.incrementAndGet(this)
            if (isWriting != 0) {
                exceptionWhenReading = IllegalStateException("$description is used concurrently with setting it")
            }
            val ret = value
            readersUpdater.decrementAndGet(this)
            return ret
        }

        companion object {
            /**
             * The field updaters find their fields by name through reflection, and the fields must
             * be volatile ints, so renaming or retyping a field fails when the companion is
             * initialised.
             */
            private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(
                GuardedValue::class.java,
                "readers"
            )

            private val isWritingUpdater = AtomicIntegerFieldUpdater.newUpdater(
                GuardedValue::class.java,
                "isWriting"
            )

            private val exceptionWhenReadingUpdater =
                AtomicReferenceFieldUpdater.newUpdater(
                    GuardedValue::class.java,
                    Any::class.java,
                    "exceptionWhenReading"
                )
        }

    }

}
