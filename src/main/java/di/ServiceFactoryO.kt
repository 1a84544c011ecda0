package di

import a0.n_2
import nm0.a_2
import qm0.i_2
import rewards.SharedPreferencesStore
import app.toggle.ToggleState

/**
 * Builds rewards.SharedPreferencesStore, not the settings one that ServiceFactoryQ builds.
 */
object ServiceFactoryO : (i_2, a_2) -> SharedPreferencesStore {
    override fun invoke(scope: i_2, parameters: a_2): SharedPreferencesStore = SharedPreferencesStore(
  n_2.f(scope),
  scope.a(null, ToggleState::class, null) as ToggleState,
)
}
