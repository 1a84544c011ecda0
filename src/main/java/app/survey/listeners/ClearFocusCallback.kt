/*
 * Clears focus from the fragment's input field each time the keyboard hides; showing the keyboard
 * does nothing.
 */
package app.survey.listeners

import android.widget.EditText
import app.device.KeyboardVisibilityObserver
import com.priratra.ontap.tasks.survey.free_text_answer.FreeTextAnswerFragment

class ClearFocusCallback(private val fragment: FreeTextAnswerFragment) :
    KeyboardVisibilityObserver.KeyboardStateListener {
    override fun onKeyboardShown() {
    }

    override fun onKeyboardHidden() {
        (fragment.binding!!.inputView as EditText).clearFocus()
    }
}
