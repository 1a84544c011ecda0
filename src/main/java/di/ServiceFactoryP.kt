package di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as a_2
import app.orders3.OrderPrefs
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * Argument order: scope.androidContext() first, then ToggleState from scope.
 */
object ServiceFactoryP : (i_2, a_2) -> OrderPrefs {
    override fun invoke(scope: i_2, parameters: a_2): OrderPrefs = OrderPrefs(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
