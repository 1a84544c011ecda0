/*
 * Runs a ticket down sync with retry on the IO dispatcher and posts the result, wrapped in an
 * Event, to selectedStatus.
 */
package app.support3

import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import event.Event
import kotlinx.coroutines.withContext

internal suspend fun TicketsViewModel.triggerDalnoZoCoroutine() {
    withContext(dispatcherIO) {
        // postValue is needed because this runs off the main thread, where setValue would throw.
        mutableSelectedStatus.postValue(
            Event(
                syncTicketRepository.syncDownWithRetry(
                    SyncEntity(
                        "SyncTicketRepository",
                        SyncType.DOWN,
                    ),
                ),
            ),
        )
    }
}
