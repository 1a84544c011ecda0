package di

import a0.n_2
import nm0.a_2
import app.orders3.OrderPrefs
import qm0.i_2
import app.toggle.ToggleState

/**
 * Argument order: n_2.f(scope) first, then ToggleState from scope.
 */
object ServiceFactoryP : (i_2, a_2) -> OrderPrefs {
    override fun invoke(scope: i_2, parameters: a_2): OrderPrefs = OrderPrefs(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
