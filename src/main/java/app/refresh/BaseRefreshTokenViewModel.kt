/*
 * ViewModel that holds the offline-mode and date-or-time-change dependencies;
 * SendActionsToNrContinuation reads its action registry, logs each registered action and then
 * clears it.
 */
package app.refresh

import actions.ActionRegistry
import actions.Enableable
import androidx.lifecycle.ViewModel
import app.offline.usecase.BooleanProvider
import app.offline.usecase.OfflineModeCheck

class BaseRefreshTokenViewModel(
    val offlineModeEventsUseCase: BooleanProvider,
    val offlineModeFeatureUseCase: OfflineModeCheck,
    val dateOrTimeChangedSharedPreferences: ActionRegistry,
    val dateOrTimeChangedFeatureFlag: Enableable
) : ViewModel()
