/*
 * Remembers the last action from onEvent and runs it whenever onReady fires; null clears it.
 */
package app.navigation2

import app.bottomnav.PostProfileEventAction
import lifecycle.Listener

class DismissCallbackHolder : Listener {
    private var callback: (() -> Unit)? = null

    override fun onReady() {
        callback?.invoke()
    }

    override fun onEvent(action: PostProfileEventAction?) {
        callback = action
    }
}
