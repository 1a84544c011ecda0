/*
 * Builds settings.SharedPreferencesStore, which shares its simple name with the rewards2 store,
 * from the Android context and ToggleState; parameters supplied at lookup are ignored.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SharedPreferencesStore
import app.toggle.ToggleState

object ServiceFactoryQ : (Scope, ParametersHolder) -> SharedPreferencesStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferencesStore = SharedPreferencesStore(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
