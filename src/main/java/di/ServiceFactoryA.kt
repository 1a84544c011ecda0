package di

import a0.n_2
import nm0.a_2
import qm0.i_2
import app.taskhistory6.TaskHistoryPreferences
import app.toggle.ToggleState

/**
 * The cast throws if the ToggleState lookup yields null or another type.
 */
object ServiceFactoryA : (i_2, a_2) -> TaskHistoryPreferences {
    override fun invoke(scope: i_2, parameters: a_2): TaskHistoryPreferences = TaskHistoryPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
