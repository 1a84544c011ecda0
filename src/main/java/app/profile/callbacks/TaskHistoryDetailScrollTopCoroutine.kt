/*
 * Fades TaskHistoryDetailActivity's scroll-to-top button in or out and turns its clicks on or off,
 * based on the first completely visible list position, after waiting the given number of
 * milliseconds.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryDetailActivity
import kotlinx.coroutines.delay

// Shows the scroll-to-top button only once the list is scrolled past its first item.
suspend fun checkScrollToTopButtonVisibility(
    activity: TaskHistoryDetailActivity,
    ms: Long
) {
    delay(ms)

    val layoutManager = activity.layoutManager!!
    val recyclerViewTopMostIndex = layoutManager.findFirstCompletelyVisibleItemPosition()

    // Index 0 means the first item is fully shown. A negative index, meaning no item is completely
    // visible, also hides the button.
    if(recyclerViewTopMostIndex <= 0) {
        activity.binding!!.imageButtonBackTop.animate().alpha(0f).setDuration(250).start()
        // Turning clicks off stops the faded-out button from taking taps.
        activity.binding!!.imageButtonBackTop.isClickable = false
        return
    }

    activity.binding!!.imageButtonBackTop.animate().alpha(1f).setDuration(250).start()
    activity.binding!!.imageButtonBackTop.isClickable = true
}
