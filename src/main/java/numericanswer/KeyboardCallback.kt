package numericanswer

import androidx.fragment.app.Fragment
import app.device.KeyboardVisibilityObserver

/**
 * Keyboard listener of the numeric answer screen: once the keyboard hides, the focused input
 * drops its focus, as the free text screen's ClearFocusCallback does.
 */
class KeyboardCallback(private val fragment: Fragment) : KeyboardVisibilityObserver.KeyboardStateListener {

    override fun onKeyboardShown() {
    }

    override fun onKeyboardHidden() {
        fragment.view?.findFocus()?.clearFocus()
    }
}
