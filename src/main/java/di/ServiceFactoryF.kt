/*
 * Supplies DordeRiaPreferences to ApiServiceModule, passing the Koin Android context first and the
 * scope's ToggleState second, in the constructor's order.
 */
package di

import org.koin.android.ext.koin.androidContext
import compensation.DordeRiaPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.toggle.ToggleState

object ServiceFactoryF : (Scope, ParametersHolder) -> DordeRiaPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DordeRiaPreferences = DordeRiaPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
