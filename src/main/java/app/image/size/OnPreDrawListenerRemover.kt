/*
 * Cancellation handler that detaches a pending pre-draw listener. It uses the captured tree
 * observer while that observer is alive, and otherwise the view's current one, since a dead
 * observer can't be used.
 */
package app.image.size

import android.view.ViewTreeObserver

internal class OnPreDrawListenerRemover(
    private val view: ViewSizeResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val preDrawListener: PreDrawListener
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        } else {
            view.view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
