package app.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Lets a multi-line input scroll its own text inside a scrolling form: while a finger is down on
 * it, the parents do not take the gesture over.
 */
class TextAreaScrollListener(private val input: EditText) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (input.hasFocus()) {
            val up = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
            v.parent?.requestDisallowInterceptTouchEvent(!up)
        }
        return false
    }
}
