/*
 * Relays contextual sync actions from the UI to the analytics layer. Every method except the sync
 * button handler forwards its arguments unchanged.
 */
package app.dalnozo

import androidx.lifecycle.ViewModel

class DalnoZoViewModel(private val dalnoZoAnalytics: DalnoZoAnalytics) : ViewModel() {

    fun triggerDalnoZoCancelButtonClicked(screenName: String) {
        dalnoZoAnalytics.triggerDalnoZoCancelButtonClicked(screenName)
    }

    fun triggerDalnoZoFailed(screenName: String) {
        dalnoZoAnalytics.triggerDalnoZoFailed(screenName)
    }

    fun triggerDalnoZoSuccessful(screenName: String) {
        dalnoZoAnalytics.triggerDalnoZoSuccessful(screenName)
    }

    fun triggerDalnoZoTryAgainButtonClicked(screenName: String, attempt: Long) {
        dalnoZoAnalytics.triggerDalnoZoTryAgainButtonClicked(screenName, attempt)
    }

    fun triggerGotItButtonClicked(screenName: String) {
        dalnoZoAnalytics.triggerGotItButtonClicked(screenName)
    }

    fun triggerSyncButtonClicked(
        screenName: String,
        previousConfirmation: Boolean,
        previousManualConfirmation: Boolean = false,
        setVariableValue: () -> Unit = {}
    ) {
        // The event is sent when there was no earlier confirmation, or when the earlier one was
        // manual. For example, (true, true) tracks and then runs the callback, (true, false) only
        // runs the callback, and (false, any) only tracks.
        if (previousConfirmation) {
            if (previousManualConfirmation) {
                dalnoZoAnalytics.triggerSyncButtonClicked(screenName)
            }
            setVariableValue()
        } else {
            dalnoZoAnalytics.triggerSyncButtonClicked(screenName)
        }
    }

    fun triggerWarnDalnoZo(screenName: String) {
        dalnoZoAnalytics.triggerWarnDalnoZo(screenName)
    }

    companion object {
        const val INCREMENT_STEP = 1
        const val TRY_AGAIN_COUNTER_RESET_VALUE = 0L
    }
}
