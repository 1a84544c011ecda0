/*
 * Shows the dalnoZo view with the given day count, triggers the warning event, and wires its sync
 * button.
 */
package app.performance

import com.priratra.ontap.profile.views.performance.PerformanceFragment
import extensions.show

class QuantityChangedHandler(
    private val fragment: PerformanceFragment
) : (Int) -> Unit {
    override fun invoke(days: Int) {
        val cs = fragment.binding!!.dalnoZo

        cs.setQuantityDays(days)

        fragment.sessionRepository.triggerWarnDalnoZo("PerformanceFragment")

        cs.setOnSyncButtonClickListener {
            // The callback passed here sets isFirstLoad back to true once the repository invokes
            // it.
            fragment.sessionRepository.triggerSyncButtonClicked("PerformanceFragment", true, fragment.isFirstLoad) {
                fragment.isFirstLoad = true
            }
        }

        cs.show()
    }
}
