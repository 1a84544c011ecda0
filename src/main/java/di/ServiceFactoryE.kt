package di

import a0.n_2
import app.coins2.CoinsPreferences
import nm0.a_2
import qm0.i_2
import app.toggle.ToggleState

/**
 * Same two inputs as the other stores: n_2.f(scope) and ToggleState.
 */
object ServiceFactoryE : (i_2, a_2) -> CoinsPreferences {
    override fun invoke(scope: i_2, parameters: a_2): CoinsPreferences = CoinsPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
