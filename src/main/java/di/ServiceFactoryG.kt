/*
 * Creates TaskHistoryPrefs from app.taskhistory5, a class apart from app.taskhistory6's
 * TaskHistoryPreferences, using the Android context and the scope's ToggleState.
 */
package di

import org.koin.android.ext.koin.androidContext
import app.taskhistory5.TaskHistoryPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.toggle.ToggleState

object ServiceFactoryG : (Scope, ParametersHolder) -> TaskHistoryPrefs {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaskHistoryPrefs = TaskHistoryPrefs(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
