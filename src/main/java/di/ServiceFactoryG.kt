package di

import a0.n_2
import app.taskhistory5.TaskHistoryPrefs
import nm0.a_2
import qm0.i_2
import app.toggle.ToggleState

/**
 * TaskHistoryPrefs is distinct from TaskHistoryPreferences in ServiceFactoryA and has its own
 * factory.
 */
object ServiceFactoryG : (i_2, a_2) -> TaskHistoryPrefs {
    override fun invoke(scope: i_2, parameters: a_2): TaskHistoryPrefs = TaskHistoryPrefs(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
