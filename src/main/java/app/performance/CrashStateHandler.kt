/*
 * Swaps the performance list for an error state with an icon and a try-again-later message.
 */
package app.performance

import android.view.View
import com.priratra.beesforce.R
import com.priratra.ontap.profile.views.performance.PerformanceFragment
import emptystate.EmptyState

class CrashStateHandler(private val fragment: PerformanceFragment) : () -> Unit {
    override fun invoke() {
        // binding!! throws if the fragment's view binding is already null, so call this only while
        // the view exists.
        with(fragment.binding!!) {
            nestedScrollViewRecyclerParent.visibility = View.GONE
            with(stateItems) {
                visibility = View.VISIBLE
                setState(
                    EmptyState(
                        iconRes = R.drawable.ic_bee_opzz_black_background,
                        messageRes = R.string.try_again_later
                    )
                )
            }
        }
    }
}
