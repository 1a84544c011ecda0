package di

import org.koin.android.ext.koin.androidContext
import ontap.kpi.KpiPreferences
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2
import app.toggle.ToggleState

/**
 * KpiPreferences takes scope.androidContext() and the scoped ToggleState, in that order.
 */
object ServiceFactoryM : (i_2, a_2) -> KpiPreferences {
    override fun invoke(scope: i_2, parameters: a_2): KpiPreferences = KpiPreferences(
  scope.androidContext(),
  scope.get<ToggleState>() as ToggleState,
)
}
