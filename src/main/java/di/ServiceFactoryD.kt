/*
 * Builds UserKpisPreferences, the alias for kpi2.OnTapUserKpisPreferences, from the Android
 * context and the resolved ToggleState, for ApiServiceModule's root-scope singleton.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.toggle.ToggleState
import kpi2.OnTapUserKpisPreferences as UserKpisPreferences

object ServiceFactoryD : (Scope, ParametersHolder) -> UserKpisPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserKpisPreferences = UserKpisPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
