package app.ui.visit

import com.priratra.ontap.sync.model.entity.getSyncVisitJustifications
import event.Event

/**
 * Syncs only the visit justifications that the feature flags choose, then wraps the result in an Event.
 */
internal suspend fun SelneDorViewModel.dalnoZoInnerCoroutine() {
    dalnoZoResult.postValue(
        Event(
            syncManager.runSync(
                getSyncVisitJustifications(featureFlags),
                null
            )
        )
    )
}
