package app.refresh

import com.priratra.ontap.common.log.Logger

/**
 * Logs each registered action as a date, time or time zone change, then clears the registry
 */
class SendActionsToNrContinuation(private val viewModel: BaseRefreshTokenViewModel) {

    operator fun invoke() {
        val registeredActions = viewModel.dateOrTimeChangedSharedPreferences.getRegisteredActions()

        if (registeredActions.isNotEmpty()) {
            // Actions are kept as one space-separated string, so each token is logged as its own
            // entry.
            val splitRegisters = registeredActions.split(" ")
            splitRegisters.forEach { action ->
                Logger.e("TIME_OR_DATE_CHANGED", "Date, Time or TimeZone changed! $action")
            }
        }

        // Cleared even when nothing was logged, so logged actions are not repeated on the next
        // run.
        viewModel.dateOrTimeChangedSharedPreferences.clearRegisters()
    }
}
