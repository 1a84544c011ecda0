/*
 * Koin factory that wraps the scope's KpiPreferences in a GetLastUpdatedDateUseCaseImpl. The
 * parameters holder is not read.
 */
package app.di5

import app.usecase2.GetLastUpdatedDateUseCaseImpl
import ontap.kpi.KpiPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggerUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val kpiPreferences = scope.get<KpiPreferences>()
        return GetLastUpdatedDateUseCaseImpl(kpiPreferences)
    }
}
