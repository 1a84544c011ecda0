package di

import a0.n_2
import storage.financial.FinancialPreferences
import nm0.a_2
import qm0.i_2
import app.toggle.ToggleState

/**
 * Throws at the cast if scope yields null for ToggleState.
 */
object ServiceFactoryN : (i_2, a_2) -> FinancialPreferences {
    override fun invoke(scope: i_2, parameters: a_2): FinancialPreferences = FinancialPreferences(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
