package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import app.prefs3.OntapAuthPreferences as AuthPreferences
import org.koin.core.scope.Scope as i_2
import app.auth.AuthStorage
import app.toggle.ToggleState

/**
 * AuthStorage callers receive an AuthPreferences built with ToggleState from scope.
 */
object ServiceFactoryI : (i_2, a_2) -> AuthStorage {
    override fun invoke(scope: i_2, parameters: a_2): AuthStorage = AuthPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
