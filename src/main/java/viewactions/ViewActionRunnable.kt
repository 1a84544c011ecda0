package viewactions

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Runs one action on a view when posted; kind 1 opens the soft keyboard for it.
 */
class ViewActionRunnable(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        if (kind == 1) {
            val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
