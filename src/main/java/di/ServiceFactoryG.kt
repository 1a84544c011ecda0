package di

import org.koin.android.ext.koin.androidContext
import app.taskhistory5.TaskHistoryPrefs
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * TaskHistoryPrefs is distinct from TaskHistoryPreferences in ServiceFactoryA and has its own
 * factory.
 */
object ServiceFactoryG : (i_2, a_2) -> TaskHistoryPrefs {
    override fun invoke(scope: i_2, parameters: a_2): TaskHistoryPrefs = TaskHistoryPrefs(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
