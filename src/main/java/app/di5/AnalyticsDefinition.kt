/*
 * Koin factory that reads FinancialPreferences from the scope and wraps them in a
 * SharedPrefsLastUpdatedProvider. The parameters holder is never read.
 */
package app.di5

import app.financial.SharedPrefsLastUpdatedProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.financial.FinancialPreferences

object AnalyticsDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val preferences = scope.get<FinancialPreferences>()
        return SharedPrefsLastUpdatedProvider(preferences)
    }
}
