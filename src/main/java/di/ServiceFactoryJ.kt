package di

import a0.n_2
import nm0.a_2
import app.prefs3.AppPreferences
import qm0.i_2
import app.toggle.ToggleState

/**
 * A ToggleState missing from scope makes the cast throw here.
 */
object ServiceFactoryJ : (i_2, a_2) -> AppPreferences {
    override fun invoke(scope: i_2, parameters: a_2): AppPreferences = AppPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
