/*
 * Dispatches on kind to one of four jobs: resuming a coroutine continuation from a future's
 * result, forwarding an asset pack state update, running a payment task with error reporting, or
 * moving an image view offscreen. The secondary constructors fix kind and the roles of target and
 * payload for the payment (2) and image (3) cases.
 */
package app.async

import app.oblanex.AssetPackStateListener
import app.core.actions.AppContextProvider
import app.logging.ErrorReporter
import app.media.ImageController
import app.media.model.MediaItem
import app.payment.PaymentCallback
import com.google.android.play.core.assetpacks.AssetPackState
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * A [Runnable] that runs one of several tasks on [target] and [payload].
 *
 * [kind] selects which task is run.
 */
class TaskRunnable(private val target: Any, private val kind: Int, private val payload: Any) :
    Runnable {

    constructor(source: PaymentSource, callback: PaymentCallback) : this(callback, 2, source)

    constructor(controller: ImageController, item: MediaItem) : this(item, 3, controller)

    override fun run() {
        when (kind) {
            0 -> {
                val worker = payload as ListenableFuture<*>
                // get() blocks if the future isn't complete yet; its value resumes the
                // continuation.
                try {
                    (target as CancellableContinuation<Any?>).resume(worker.get())
                } catch (throwable: Throwable) {
                    // Wrapped failures are unwrapped to their cause before reaching the
                    // continuation; a CancellationException cancels it instead of failing it.
                    val throwableCause = throwable.cause ?: throwable

                    if (throwable is CancellationException) {
                        (target as CancellableContinuation<Any?>).cancel(throwableCause)
                    } else {
                        (target as CancellableContinuation<Any?>).resumeWithException(throwableCause)
                    }
                }
            }
            1 -> (target as AssetPackStateListener).onStateUpdate(payload as AssetPackState)
            2 -> {
                val source = payload as PaymentSource
                val errorHandler = source.errorHandler
                val task = PaymentSourceTask(0, this)
                try {
                    // Any exception from the task goes to the source's error handler instead of
                    // escaping run.
                    task.execute()
                } catch (exception: Exception) {
                    (errorHandler.target as ErrorReporter).report(exception)
                }
            }
            else -> moveViewOffscreen()
        }
    }

    fun moveViewOffscreen() {
        val controller = payload as ImageController
        val view = controller.viewReference?.get()
        // Puts the view's top edge at the screen height, for example y = 1920 on a 1920-pixel-tall
        // display, or 0 when no app context is available.
        view?.y = (AppContextProvider.appContext()?.resources?.displayMetrics?.heightPixels ?: 0).toFloat()
        controller.onItemMoved(target as MediaItem)
    }

}
