package di

import a0.n_2
import nm0.a_2
import prefs.AuthPreferences
import qm0.i_2
import app.auth.AuthStorage
import app.toggle.ToggleState

/**
 * AuthStorage callers receive an AuthPreferences built with ToggleState from scope.
 */
object ServiceFactoryI : (i_2, a_2) -> AuthStorage {
    override fun invoke(scope: i_2, parameters: a_2): AuthStorage = AuthPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
