package di

import a0.n_2
import actions.ActionRegistry
import nm0.a_2
import app.prefs3.DateTimeChangedPrefs
import qm0.i_2

/**
 * Declared as ActionRegistry but builds DateTimeChangedPrefs, which needs no ToggleState.
 */
object ServiceFactoryH : (i_2, a_2) -> ActionRegistry {
    override fun invoke(scope: i_2, parameters: a_2): ActionRegistry = DateTimeChangedPrefs(
  n_2.f(scope),
)
}
