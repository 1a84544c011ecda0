/*
 * Syncs the user-KPI entities selected by the feature flags, with no notification, and publishes
 * the Result wrapped in an Event.
 */
package app.performance

import com.priratra.ontap.sync.model.entity.getSyncUserKpis
import event.Event

class TriggerDalnoZo(private val viewModel: PerformanceViewModel) {

    suspend fun run() {
        // postValue can be called from any thread.
        viewModel.mutableSyncResult.postValue(Event(
            viewModel.syncManager.runSync(
                entities = getSyncUserKpis(
                    featureFlags = viewModel.featureFlags
                ),
                notification = null
            )
        ))
    }
}
