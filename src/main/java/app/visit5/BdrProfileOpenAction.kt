/*
 * Click handler: opens the visit list, then tracks a BDR profile event with the current progress
 * counter, but only when a counter value is set.
 */
package app.visit5

import android.view.View
import com.priratra.ontap.visit.VisitFragment

class BdrProfileOpenAction(private val fragment: VisitFragment) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        fragment.openVisitList()
        val viewModel = fragment.viewModel
        viewModel.progressCounter.value?.let {
            viewModel.bdrProfileAnalyticsEvents.trackBdrProfile(it)
        }
    }
}
