/*
 * Creates FinancialPreferences with the Android context and ToggleState, resolving ToggleState
 * through the same scope that asked for FinancialPreferences, here the root scope.
 */
package di

import org.koin.android.ext.koin.androidContext
import storage.financial.FinancialPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.toggle.ToggleState

object ServiceFactoryN : (Scope, ParametersHolder) -> FinancialPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FinancialPreferences = FinancialPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
