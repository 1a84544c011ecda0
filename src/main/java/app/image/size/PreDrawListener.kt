/*
 * Pre-draw callback that waits until the view has a measurable size, then removes itself and
 * resumes the waiting coroutine with that size.
 */
package app.image.size

import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PreDrawListener(
    private val view: ViewSizeResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    private var isNotified = false

    override fun onPreDraw(): Boolean {
        // Null while the width or height is still unknown; the listener then stays registered and
        // tries again on the next frame.
        val size = ViewSizeResolver.ViewSizeUtils.computeSize(view)
        if (size != null) {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                view.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            // Ensure we only resume the continuation once.
            if (!isNotified) {
                isNotified = true
                continuation.resume(size)
            }
        }
        // Always lets the draw proceed; this listener only observes.
        return true
    }
}
