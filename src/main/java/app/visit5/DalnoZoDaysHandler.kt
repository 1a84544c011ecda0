/*
 * Given the days since the last sync, logs a warning event, then shows the sync view with that day
 * count and a sync button handler.
 */
package app.visit5

import com.priratra.ontap.visit.ToolbarFragment
import extensions.show as showView

class DalnoZoDaysHandler(private val fragment: ToolbarFragment) : Function1<Int, Unit> {
    override fun invoke(elapsedDays: Int) {
        fragment.counterService.triggerWarnDalnoZo("VisitFragment")
        fragment.binding!!.syncView.apply {
            setQuantityDays(elapsedDays)
            setOnSyncButtonClickListener(SyncButtonClickAction(fragment))
            showView()
        }
    }
}
