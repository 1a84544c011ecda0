package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import rewards2.SharedPreferencesStore
import app.toggle.ToggleState

/**
 * Builds rewards.SharedPreferencesStore, not the settings one that ServiceFactoryQ builds.
 */
object ServiceFactoryO : (i_2, a_2) -> SharedPreferencesStore {
    override fun invoke(scope: i_2, parameters: a_2): SharedPreferencesStore = SharedPreferencesStore(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
