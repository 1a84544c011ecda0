package di

import a0.n_2
import compensation.DordeRiaPreferences
import nm0.a_2
import qm0.i_2
import app.toggle.ToggleState

/**
 * Resolves ToggleState with no qualifier; the cast throws on null or mismatch.
 */
object ServiceFactoryF : (i_2, a_2) -> DordeRiaPreferences {
    override fun invoke(scope: i_2, parameters: a_2): DordeRiaPreferences = DordeRiaPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
