/*
 * Satisfies AuthStorage with an OntapAuthPreferences, imported as AuthPreferences and built from
 * the Android context and ToggleState; callers see only the AuthStorage type.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import app.prefs3.OntapAuthPreferences as AuthPreferences
import org.koin.core.scope.Scope
import app.auth.AuthStorage
import app.toggle.ToggleState

object ServiceFactoryI : (Scope, ParametersHolder) -> AuthStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthStorage = AuthPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
