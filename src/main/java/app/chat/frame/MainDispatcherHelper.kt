/*
 * Caches one Choreographer and uses it to suspend a coroutine until a FrameDispatcher frame
 * callback runs. If the cache is already filled, awaitNextFrame posts the callback directly.
 * Otherwise it dispatches a DispatchFrameRunnable to Dispatchers.Main, whose run calls postResume,
 * which fills the cache on that thread and then posts the callback. createMainHandler builds an
 * asynchronous Handler for a looper, choosing the API by platform level.
 */
package app.chat.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Creates asynchronous handlers for a looper and suspends until the next Choreographer frame.
 */
internal object MainDispatcherHelper {
    const val HANDLER_INDEX = 0

    /**
     * Written in postResume and read in awaitNextFrame without locking; Volatile makes a cached
     * value visible across threads.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    fun postResume(continuation: CancellableContinuation<Long>) {
        var choreographer = choreographer
        if (choreographer == null) {
            // Choreographer.getInstance belongs to the calling thread's looper, so this runs on
            // the main thread, which is where DispatchFrameRunnable reaches it.
            choreographer = Choreographer.getInstance()!!
            this.choreographer = choreographer
        }
        choreographer.postFrameCallback(FrameDispatcher(continuation))
    }

    fun createMainHandler(looper: Looper): Handler {
        // From API 28, Handler.createAsync is called through reflection; the null receiver is used
        // because the method is static.
        if (Build.VERSION.SDK_INT >= 28) {
            val handler = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            ).invoke(null, looper)
            return handler as Handler
        }
        // Below API 28, the three-argument constructor is tried with true as its last argument; if
        // it is missing, a plain Handler(looper) is returned instead.
        return try {
            val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

    /**
     * Once the choreographer is cached, later calls skip the main-thread hop.
     */
    suspend fun awaitNextFrame(): Long {
        val choreographer = choreographer
        if (choreographer != null) {
            return suspendCancellableCoroutine { cont ->
                choreographer.postFrameCallback(
                    FrameDispatcher(
                        cont
                    )
                )
            }
        }
        // The Choreographer is obtained on the main thread before posting the frame callback.
        return suspendCancellableCoroutine { cont ->
            Dispatchers.Main.dispatch(
                EmptyCoroutineContext,
                DispatchFrameRunnable(cont)
            )
        }
    }

    init {
        // Eagerly builds a dispatcher for the main looper; a failure here is ignored.
        runCatching { HandlerContext(createMainHandler(Looper.getMainLooper())) }
    }
}
