package di

import org.koin.android.ext.koin.androidContext
import app.coins2.CoinsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.toggle.ToggleState

/**
 * Same two inputs as the other stores: scope.androidContext() and ToggleState.
 */
object ServiceFactoryE : (Scope, ParametersHolder) -> CoinsPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoinsPreferences = CoinsPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
