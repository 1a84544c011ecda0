package di

import org.koin.android.ext.koin.androidContext
import ontap.kpi.KpiPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.toggle.ToggleState

/**
 * KpiPreferences takes scope.androidContext() and the scoped ToggleState, in that order.
 */
object ServiceFactoryM : (Scope, ParametersHolder) -> KpiPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): KpiPreferences = KpiPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
