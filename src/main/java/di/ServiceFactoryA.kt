package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.taskhistory6.TaskHistoryPreferences
import app.toggle.ToggleState

/**
 * The cast throws if the ToggleState lookup yields null or another type.
 */
object ServiceFactoryA : (i_2, a_2) -> TaskHistoryPreferences {
    override fun invoke(scope: i_2, parameters: a_2): TaskHistoryPreferences = TaskHistoryPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
