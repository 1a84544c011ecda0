/*
 * Sends spoken accessibility announcements only when an accessibility service is active. It reads
 * the AccessibilityManager from the shared context in AppContextProvider.
 */
package accessibility

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import app.core.actions.AppContextProvider

val isAccessibilityEnabled: Boolean
    get() {
        // A null context or a missing manager gives false rather than throwing.
        val am = AppContextProvider.context
            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        return am?.isEnabled ?: false
    }

@SuppressLint("InlinedApi")
fun sendAccessibilityAnnouncement(message: String) {
    // Returns silently below Jelly Bean, where TYPE_ANNOUNCEMENT does not exist.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) return
    if (!isAccessibilityEnabled) return

    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event?.apply {
        text.add(message)
        val manager = AppContextProvider.context
            ?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        manager?.sendAccessibilityEvent(this)
    }
}
