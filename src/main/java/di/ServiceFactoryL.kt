/*
 * Builds JustificationPreferences from scope.androidContext() and ToggleState; a missing Android
 * context or an unregistered ToggleState makes Koin throw during this call.
 */
package di

import org.koin.android.ext.koin.androidContext
import justification.JustificationPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.toggle.ToggleState

object ServiceFactoryL : (Scope, ParametersHolder) -> JustificationPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JustificationPreferences = JustificationPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
