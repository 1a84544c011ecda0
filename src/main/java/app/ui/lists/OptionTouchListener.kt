package app.ui.lists

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View

/**
 * Shades an option row's background while it is pressed; the click itself is left to the row's
 * click listener.
 */
class OptionTouchListener(val background: GradientDrawable) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> background.setColor(Color.LTGRAY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> background.setColor(Color.WHITE)
        }
        return false
    }
}
