/*
 * Constructs AppPreferences for ApiServiceModule from the Koin Android context and a ToggleState,
 * which must already be resolvable in the requesting scope.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import app.prefs3.AppPreferences
import org.koin.core.scope.Scope
import app.toggle.ToggleState

object ServiceFactoryJ : (Scope, ParametersHolder) -> AppPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppPreferences = AppPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
