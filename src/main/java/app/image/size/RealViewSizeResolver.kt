/*
 * Returns the view's size at once when it is already known, and otherwise suspends until a
 * pre-draw listener reports one.
 */
package app.image.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine

internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {
    override suspend fun resolveSize() = ViewSizeResolver.ViewSizeUtils.computeSize(this)
        ?: suspendCancellableCoroutine<Size> { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Cancelling the waiting coroutine removes the listener so it doesn't outlive the
            // request.
            continuation.invokeOnCancellation(OnPreDrawListenerRemover(this, viewTreeObserver, preDrawListener))
        }
}
