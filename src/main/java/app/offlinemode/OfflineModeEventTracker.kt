/*
 * Sends analytics for the offline mode screen. Each method takes a fresh payload holder from the
 * provider and writes screen_name plus its own keys into the holder's event. It then wraps that
 * event in a typed event object and tracks it under a fixed event name with default options. The
 * methods share no state between calls, so they can run in any order. Only the card-appears method
 * can skip tracking, depending on its flag.
 */
package app.offlinemode

import app.analytics4.AliasEvent
import app.analytics4.AnalyticsFactory
import app.analytics4.ContextEvent
import app.analytics4.FlushEvent
import app.analytics4.PayloadUtils
import app.analytics4.ServiceFactory
import app.analytics4.UploadEvent
import app.analytics4.ValidatorEvent
import app.analytics4.VaultEvent
import app.analytics4.WorkerEvent
import app.analytics4.ZoneEvent

/**
 * This class implements OfflineModeEvents to provide specific tracking of
 * events on the offline mode screen.
 * @param bdrProfileEventProvider An instance of the provider event service of bdr profile.
 * @param typeWriter An instance of the analytics manager.
 */
class OfflineModeEventTracker(
    private val bdrProfileEventProvider: ServiceFactory,
    private val typeWriter: AnalyticsFactory
) : OfflineModeEvents {

    /**
     * The payload holder comes from uploadEvent on the provider; each method uses a different
     * provider call and a matching wrapper type.
     */
    override fun triggerOfflineModeCancelButtonClickedEvent(screenName: String) {
        val payloadHolder = bdrProfileEventProvider.uploadEvent()
        // Every event in this class carries screen_name.
        payloadHolder.event.putValue("screen_name", screenName)

        // The payload passed to track is read back from the wrapper's event rather than taken
        // directly from the holder.
        val uploadEvent = UploadEvent(payloadHolder.event)
        typeWriter.analytics.track(
            "Offline Mode Cancel Button Clicked",
            uploadEvent.event,
            PayloadUtils.defaultOptions()
        )
    }

    /**
     * All three values are sent as strings, so the caller must format the time left and the date
     * before calling.
     */
    override fun triggerOfflineModeCardMessageClickedEvent(
        screenName: String,
        timeLeftInSeconds: String,
        localDateTime: String
    ) {
        val payloadHolder = bdrProfileEventProvider.workerEvent()
        payloadHolder.event.putValue("screen_name", screenName)
        // The parameter is named in seconds, but the key is plain time_left; the value is stored
        // exactly as the caller passes it.
        payloadHolder.event.putValue("time_left", timeLeftInSeconds)
        payloadHolder.event.putValue("card_clicked_date", localDateTime)

        val workEvent = WorkerEvent(payloadHolder.event)
        typeWriter.analytics.track(
            "Offline Mode Card Message Clicked",
            workEvent.event,
            PayloadUtils.defaultOptions()
        )
    }

    /**
     * Sends only screen_name, using the payload from zoneEvent.
     */
    override fun triggerOfflineModeDataSyncEvent(screenName: String) {
        val payloadHolder = bdrProfileEventProvider.zoneEvent()
        payloadHolder.event.putValue("screen_name", screenName)

        val zoneEvent = ZoneEvent(payloadHolder.event)
        typeWriter.analytics.track(
            "Offline Mode Data Sync",
            zoneEvent.event,
            PayloadUtils.defaultOptions()
        )
    }

    /**
     * Sends only screen_name, using the payload from vaultEvent.
     */
    override fun triggerOfflineModeErrorSynchronizingDataEvent(screenName: String) {
        val payloadHolder = bdrProfileEventProvider.vaultEvent()
        payloadHolder.event.putValue("screen_name", screenName)

        val vaultEvent = VaultEvent(payloadHolder.event)
        typeWriter.analytics.track(
            "Offline Mode Error Synchronizing Data",
            vaultEvent.event,
            PayloadUtils.defaultOptions()
        )
    }

    override fun triggerOfflineModeEventWhenCardAppears(
        screenName: String,
        localDateTime: String,
        isShown: Boolean,
        action: () -> Unit
    ) {
        // When isShown is true the method does nothing: it sends no event and does not run action.
        if (!isShown) {
            val payloadHolder = bdrProfileEventProvider.validatorEvent()
            payloadHolder.event.putValue("screen_name", screenName)
            payloadHolder.event.putValue("card_date", localDateTime)

            val validatorEvent = ValidatorEvent(payloadHolder.event)
            typeWriter.analytics.track(
                "Offline Mode Card Appears",
                validatorEvent.event,
                PayloadUtils.defaultOptions()
            )

            // The action runs only after track returns, and only on the not-shown path. If action
            // records the card as shown, later calls with isShown true send no further event. If
            // track throws, action does not run.
            action.invoke()
        }
    }

    override fun triggerOfflineModeTokenAutomaticRefreshEvent(
        screenName: String,
        refreshAttempt: Long,
        refreshStatus: String,
        refreshType: String,
        timeLeft: String
    ) {
        val payloadHolder = bdrProfileEventProvider.aliasEvent()
        payloadHolder.event.putValue("screen_name", screenName)
        // The attempt count is stored as a Long, while the status, type and time left are stored
        // as strings.
        payloadHolder.event.putValue("refresh_attempt", refreshAttempt)
        payloadHolder.event.putValue("refresh_status", refreshStatus)
        payloadHolder.event.putValue("refresh_type", refreshType)
        payloadHolder.event.putValue("time_left", timeLeft)

        val aliasEvent = AliasEvent(payloadHolder.event)
        typeWriter.analytics.track(
            "Offline Mode Token Automatic Refresh",
            aliasEvent.event,
            PayloadUtils.defaultOptions()
        )
    }

    /**
     * This method records the same status and type keys as the automatic refresh event, but
     * without the attempt count or the time left.
     */
    override fun triggerOfflineModeTokenUpdatedEvent(
        screenName: String,
        refreshStatus: String,
        refreshType: String
    ) {
        val payloadHolder = bdrProfileEventProvider.contextEvent()
        payloadHolder.event.putValue("screen_name", screenName)
        payloadHolder.event.putValue("refresh_status", refreshStatus)
        payloadHolder.event.putValue("refresh_type", refreshType)

        val contextEvent = ContextEvent(payloadHolder.event)
        typeWriter.analytics.track(
            "Offline Mode Token Updated",
            contextEvent.event,
            PayloadUtils.defaultOptions()
        )
    }

    /**
     * The retry attempt is stored as a Long under the key attempt, beside screen_name.
     */
    override fun triggerOfflineModeTryAgainButtonClickedEvent(screenName: String, attempt: Long) {
        val payloadHolder = bdrProfileEventProvider.flushEvent()
        payloadHolder.event.putValue("screen_name", screenName)
        payloadHolder.event.putValue("attempt", attempt)

        val flushEvent = FlushEvent(payloadHolder.event)
        typeWriter.analytics.track(
            "Offline Mode Try Again Button Clicked",
            flushEvent.event,
            PayloadUtils.defaultOptions()
        )
    }

}
