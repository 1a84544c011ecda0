package di

import a0.n_2
import nm0.a_2
import qm0.i_2
import app.toggle.ToggleState
import userkpis.UserKpisPreferences

/**
 * Requires ToggleState bound in scope; a null lookup throws at the cast.
 */
object ServiceFactoryD : (i_2, a_2) -> UserKpisPreferences {
    override fun invoke(scope: i_2, parameters: a_2): UserKpisPreferences = UserKpisPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
