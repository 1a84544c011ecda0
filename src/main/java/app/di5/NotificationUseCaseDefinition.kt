/*
 * Koin factory that builds a GetFlexibleKpisUseCaseImpl around the FlexibleKpisRepository resolved
 * from the scope. Parameters are ignored.
 */
package app.di5

import app.usecase2.GetFlexibleKpisUseCaseImpl
import kpi.repository.FlexibleKpisRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val repository = scope.get<FlexibleKpisRepository>()
        return GetFlexibleKpisUseCaseImpl(repository)
    }
}
