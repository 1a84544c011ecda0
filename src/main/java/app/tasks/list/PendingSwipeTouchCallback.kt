/*
 * While a swipe runs, blocks touch on the swiped button and on the fragment's custom-list
 * secondary recycler, then unblocks both when it ends; it throws if customListBinding is null.
 */
package app.tasks.list

import com.priratra.ontap.common.swipeButton.SwipeButton
import com.priratra.ontap.tasks.list.TaskFragment

class PendingSwipeTouchCallback(private val fragment: TaskFragment) : (Boolean, SwipeButton) -> Unit {
    override fun invoke(isStart: Boolean, view: SwipeButton) {
        view.setTouchDisabled(isStart)
        fragment.customListBinding!!.recyclerSecondary.touchDisabled = isStart
    }
}
