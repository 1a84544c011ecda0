package di

import a0.n_2
import justification.JustificationPreferences
import nm0.a_2
import qm0.i_2
import app.toggle.ToggleState

/**
 * The ToggleState lookup uses no qualifier, and the cast throws on a null result.
 */
object ServiceFactoryL : (i_2, a_2) -> JustificationPreferences {
    override fun invoke(scope: i_2, parameters: a_2): JustificationPreferences = JustificationPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
