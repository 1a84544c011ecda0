package di

import org.koin.android.ext.koin.androidContext
import storage.financial.FinancialPreferences
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * Throws at the cast if scope yields null for ToggleState.
 */
object ServiceFactoryN : (i_2, a_2) -> FinancialPreferences {
    override fun invoke(scope: i_2, parameters: a_2): FinancialPreferences = FinancialPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
