package di

import a0.n_2
import nm0.a_2
import qm0.i_2
import app.garlevel.GarleVel
import app.toggle.ToggleState

/**
 * Built from n_2.f(scope) plus ToggleState; a missing ToggleState fails the cast.
 */
object ServiceFactoryB : (i_2, a_2) -> GarleVel {
    override fun invoke(scope: i_2, parameters: a_2): GarleVel = GarleVel(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
