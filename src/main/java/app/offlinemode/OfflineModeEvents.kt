/*
 * Defines the offline mode analytics calls, one for each screen interaction or token refresh
 * outcome. Every call takes the screen name.
 */
package app.offlinemode

interface OfflineModeEvents {

    fun triggerOfflineModeCancelButtonClickedEvent(screenName: String)
    fun triggerOfflineModeCardMessageClickedEvent(screenName: String, timeLeftInSeconds: String, localDateTime: String)
    fun triggerOfflineModeDataSyncEvent(screenName: String)
    fun triggerOfflineModeErrorSynchronizingDataEvent(screenName: String)
    /**
     * Implementations receive the isShown flag and a callback, so they can decide whether both the
     * event and the action should happen.
     */
    fun triggerOfflineModeEventWhenCardAppears(screenName: String, localDateTime: String, isShown: Boolean, action: () -> Unit)
    fun triggerOfflineModeTokenAutomaticRefreshEvent(
        screenName: String,
        refreshAttempt: Long,
        refreshStatus: String,
        refreshType: String,
        timeLeft: String
    )

    fun triggerOfflineModeTokenUpdatedEvent(screenName: String, refreshStatus: String, refreshType: String)
    fun triggerOfflineModeTryAgainButtonClickedEvent(screenName: String, attempt: Long)

}
