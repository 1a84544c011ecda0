/*
 * Runs the rewards sync and publishes its result to the same sync state that KPI syncs use,
 * without reloading anything.
 */
package app.midalin.listeners

import com.priratra.ontap.sync.model.entity.getSyncRewards
import event.Event

class RewardsSyncCoroutine (
    private val viewModel: MidaLinViewModel
) {

    /*
        Sync rewards data
     */

    suspend operator fun invoke() {
        viewModel.mutableSyncState.value =
            Event(viewModel.syncManager.runSync(getSyncRewards(), null))
    }
}
