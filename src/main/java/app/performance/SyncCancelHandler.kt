/*
 * Triggers a cancelled dalnoZo sync and replaces the sync button listener that
 * QuantityChangedHandler set with UnitFunction.
 */
package app.performance

import com.priratra.ontap.profile.views.performance.PerformanceFragment
import functional.UnitFunction

class SyncCancelHandler(private val fragment: PerformanceFragment) : () -> Unit {
    override fun invoke() {
        fragment.sessionRepository.triggerDalnoZoCancelButtonClicked("PerformanceFragment")
        with(fragment.binding!!.dalnoZo) {
            setOnSyncButtonClickListener(UnitFunction)
        }
    }

}
