package app.profile

import app.helpers.SyncSupport.createDownSyncEntity
import event.Event

class TriggerDordeRiaSync(private val viewModel: DordeRiaViewModel) {

    /**
     * Requests a down sync of SyncDordeRiaRepository only, and passes its result,
     * wrapped in an Event, to daysSinceLastSyncState.
     */
    suspend operator fun invoke() {
        viewModel.daysSinceLastSyncState.postValue(
            Event(
                viewModel.syncManager.runSync(
                    listOf(
                        createDownSyncEntity(
                            "SyncDordeRiaRepository"
                        )
                    ),
                    null
                )
            )
        )
    }
}
