/*
 * Overload of checkScrollToTopButtonVisibility for TaskHistoryMainActivity. After the delay it
 * reads the first completely visible position and fades the button in or out over 250 ms.
 */
package app.profile.callbacks

import com.priratra.ontap.profile.views.activity.TaskHistoryMainActivity
import kotlinx.coroutines.delay

// Shows the scroll-to-top button only once the list is scrolled past its first item.
suspend fun checkScrollToTopButtonVisibility(
    activity: TaskHistoryMainActivity,
    ms: Long
) {
    delay(ms)

    val layoutManager = activity.layoutManager!!
    val recyclerViewTopMostIndex = layoutManager.findFirstCompletelyVisibleItemPosition()

    // Index 0 or a negative index hides the button. For example, position 3 shows it.
    if (recyclerViewTopMostIndex <= 0) {
        activity.binding!!.imageButtonBackTop.animate().alpha(0f).setDuration(250).start()
        // Turning clicks off stops the faded-out button from taking taps.
        activity.binding!!.imageButtonBackTop.isClickable = false
        return
    }

    activity.binding!!.imageButtonBackTop.animate().alpha(1f).setDuration(250).start()
    activity.binding!!.imageButtonBackTop.isClickable = true
}
