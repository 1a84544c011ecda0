/*
 * Creates TicketsPreferences for ApiServiceModule from scope.androidContext() and a ToggleState
 * resolved in the same scope; resolution fails if either is absent.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.pelvovio.TicketsPreferences
import app.toggle.ToggleState

object ServiceFactoryC : (Scope, ParametersHolder) -> TicketsPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketsPreferences = TicketsPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
