/*
 * Builds the TaskHistoryPreferences singleton from the Android context and the scope's
 * ToggleState; the call fails when no Android context or ToggleState is registered.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.taskhistory6.TaskHistoryPreferences
import app.toggle.ToggleState

object ServiceFactoryA : (Scope, ParametersHolder) -> TaskHistoryPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaskHistoryPreferences = TaskHistoryPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
