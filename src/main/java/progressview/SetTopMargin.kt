/*
 * Runnable that sets a view's top margin, using 100 when the given margin is zero or negative;
 * views without margin params are untouched.
 */
package progressview

import android.view.View
import android.view.ViewGroup

class SetTopMargin(private val view: View, private val margin: Int) : Runnable {
    override fun run() {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            p.topMargin = (if (margin > 0) margin else 100)
            view.layoutParams = p
        }
    }
}
