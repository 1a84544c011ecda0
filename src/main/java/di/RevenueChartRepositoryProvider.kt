/*
 * Assembles RevenueChartRepositoryImpl from a remote and a local revenue chart source.
 */
package di

import kpi.repository.RevenueChartRepository
import kpi.repository.RevenueChartRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RevenueChartRepositoryProvider : Function2<Scope, ParametersHolder, RevenueChartRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): RevenueChartRepository {
        // Each scope.get() takes its type from the constructor parameter it fills, so no type
        // arguments are written.
        return RevenueChartRepositoryImpl(
            revenueChartRemoteDatasource = scope.get(),
            revenueChartLocalDatasource = scope.get()
        )
    }
}
