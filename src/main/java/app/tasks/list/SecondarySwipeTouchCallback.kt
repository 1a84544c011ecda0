/*
 * While a swipe runs, blocks touch on the swiped button and on the fragment's coverage-list
 * secondary recycler, then unblocks both when it ends; it throws if coverageListBinding is null.
 */
package app.tasks.list

import com.priratra.ontap.common.swipeButton.SwipeButton
import com.priratra.ontap.tasks.list.TaskFragment

class SecondarySwipeTouchCallback(private val fragment: TaskFragment) : (Boolean, SwipeButton) -> Unit {
    override fun invoke(isStart: Boolean, view: SwipeButton) {
        view.setTouchDisabled(isStart)
        fragment.coverageListBinding!!.recyclerSecondary.touchDisabled = isStart
    }
}
