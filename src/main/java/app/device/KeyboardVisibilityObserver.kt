/*
 * Construction registers a global layout listener on the activity's content view, handing it this
 * observer, the given root view and the current keyboardOpen flag. removeLayoutListener detaches
 * that same lazily created instance, so it must be called to stop the callbacks.
 */
package app.device

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

class KeyboardVisibilityObserver(activity: FragmentActivity, @JvmField val listener: KeyboardStateListener, val activityRoot: View) {
    interface KeyboardStateListener{
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    @JvmField var keyboardOpen = false
    @JvmField val activity: Activity =  activity
    /**
     * The !! throws if the content view is missing.
     */
    val rootView: Lazy<View> = lazy { this.activity.window.decorView.findViewById<View>(android.R.id.content)!! }
    /**
     * keyboardOpen is passed by value, so later changes to the field do not reach the listener.
     */
    val layoutListener: Lazy<ViewTreeObserver.OnGlobalLayoutListener> = lazy { KeyboardVisibilityListener(this, activityRoot, keyboardOpen, NoOpAction) }

    init {
        rootView.value.viewTreeObserver.addOnGlobalLayoutListener(layoutListener.value)
    }


    companion object{
        fun removeLayoutListener(keyboardVisibilityObserver: KeyboardVisibilityObserver) {
            keyboardVisibilityObserver.rootView.value.viewTreeObserver.removeOnGlobalLayoutListener(keyboardVisibilityObserver.layoutListener.value)
        }

    }

}
