/*
 * Runs the KPI sync and starts a KPI reload through the view model only when the sync succeeds. It
 * then publishes the result, success or failure, to the shared sync state.
 */
package app.midalin.listeners

import app.usecase2.MidaLinDataSource.DataTab
import com.priratra.ontap.sync.model.entity.getSyncPocKpis
import event.Event

class MidaLinSyncCoroutine(
    private val aggregatorType: DataTab,
    private val viewModel: MidaLinViewModel,
    private val accountId: String,
    private val syncSource: String?,
    private val fullSync: Boolean,
) {

    /*
        Sync KPI data and reload the KPIs when the sync succeeded
     */

    suspend operator fun invoke() {
        val result = viewModel.syncManager.runSync(getSyncPocKpis(viewModel.featureFlags), null)

        if (result.isSuccess) {
            viewModel.fetchPocKpis(accountId, syncSource, fullSync, aggregatorType)
        }

        // This is set without waiting for the reload, which fetchPocKpis launches on its own.
        viewModel.mutableSyncState.value = Event(result)
    }
}
