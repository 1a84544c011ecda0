package di

import a0.n_2
import ontap.kpi.KpiPreferences
import nm0.a_2
import qm0.i_2
import app.toggle.ToggleState

/**
 * KpiPreferences takes n_2.f(scope) and the scoped ToggleState, in that order.
 */
object ServiceFactoryM : (i_2, a_2) -> KpiPreferences {
    override fun invoke(scope: i_2, parameters: a_2): KpiPreferences = KpiPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
