package di

import a0.n_2
import nm0.a_2
import qm0.i_2
import app.pelvovio.TicketsPreferences
import app.toggle.ToggleState

/**
 * ToggleState is fetched without a qualifier, and the cast throws on null.
 */
object ServiceFactoryC : (i_2, a_2) -> TicketsPreferences {
    override fun invoke(scope: i_2, parameters: a_2): TicketsPreferences = TicketsPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
