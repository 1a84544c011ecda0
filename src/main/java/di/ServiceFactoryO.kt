/*
 * Builds the rewards2 SharedPreferencesStore, not the settings one that ServiceFactoryQ makes,
 * from the Android context and the ToggleState found in the requesting scope.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rewards2.SharedPreferencesStore
import app.toggle.ToggleState

object ServiceFactoryO : (Scope, ParametersHolder) -> SharedPreferencesStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferencesStore = SharedPreferencesStore(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
