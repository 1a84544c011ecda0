package app.welnono

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import app.ui.LayoutHelper.scrollGroupIntoView

/**
 * Brings the group of whichever text input takes the focus into view.
 */
class GlobalFocusChangeListener : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus is EditText) newFocus.scrollGroupIntoView()
    }
}
