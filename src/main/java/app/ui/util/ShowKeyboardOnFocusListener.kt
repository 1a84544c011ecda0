/*
 * Waits once for the window to gain focus, then posts a ViewActionRunnable for the EditText, but
 * only if the field is still focused at that moment.
 */
package app.ui.util

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import viewactions.ViewActionRunnable

class ShowKeyboardOnFocusListener(text: EditText) : ViewTreeObserver.OnWindowFocusChangeListener {

    val view: View = text

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Listen only once.
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)

            // Posting runs it after the current message on the view's queue.
            if (view.isFocused) {
                view.post(ViewActionRunnable(1, view))
            }
        }
    }
}
