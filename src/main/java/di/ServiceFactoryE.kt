package di

import org.koin.android.ext.koin.androidContext
import app.coins2.CoinsPreferences
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * Same two inputs as the other stores: scope.androidContext() and ToggleState.
 */
object ServiceFactoryE : (i_2, a_2) -> CoinsPreferences {
    override fun invoke(scope: i_2, parameters: a_2): CoinsPreferences = CoinsPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
