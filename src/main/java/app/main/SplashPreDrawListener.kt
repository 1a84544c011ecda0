/*
 * Holds back drawing of the view: returning false cancels each frame until refreshInProgress turns
 * true. The listener then removes itself and lets drawing go on.
 */
package app.main

import android.view.View
import android.view.ViewTreeObserver
import com.priratra.ontap.MainActivity

internal class SplashPreDrawListener(
    private val activity: MainActivity,
    private val view: View
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        return if (activity.viewModel.refreshInProgress) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            true
        } else {
            false
        }
    }
}
