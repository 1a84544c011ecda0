package app.ui.visit

import com.priratra.ontap.sync.model.entity.getSyncVisitJustifications
import event.Event

/**
 * Syncs only the visit justifications taken from syncEntities, then wraps the result in an Event.
 */
internal suspend fun SelneDorViewModel.dalnoZoInnerCoroutine() {
    dalnoZoResult.j(
        Event(
            syncManager.sync(
                getSyncVisitJustifications(syncEntities),
                null
            )
        )
    )
}
