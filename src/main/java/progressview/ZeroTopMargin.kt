/*
 * Runnable that resets a view's top margin to zero, only when its layout params support margins.
 */
package progressview

import android.view.View
import android.view.ViewGroup

class ZeroTopMargin(private val view: View) :
    Runnable {
    override fun run() {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            p.topMargin = 0
            view.layoutParams = p
        }
    }
}
