/*
 * Creates the OrderPrefs singleton that ApiServiceModule binds in the root scope, drawing on
 * Koin's Android context and the registered ToggleState; parameters passed at lookup are ignored.
 */
package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import app.orders3.OrderPrefs
import org.koin.core.scope.Scope
import app.toggle.ToggleState

/**
 * Argument order: scope.androidContext() first, then ToggleState from scope.
 */
object ServiceFactoryP : (Scope, ParametersHolder) -> OrderPrefs {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderPrefs = OrderPrefs(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
