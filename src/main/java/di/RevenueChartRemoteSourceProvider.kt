/*
 * Builds the revenue chart remote source: RevenueChartApiClient is resolved from the Koin scope
 * and wrapped in RevenueChartRemoteDataSourceImpl, which callers see only as
 * RevenueChartRemoteSource.
 */
package di

import app.revenuechart.RevenueChartRemoteDataSourceImpl
import app.revenuechart.RevenueChartRemoteSource
import kpi.api.RevenueChartApiClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RevenueChartRemoteSourceProvider : Function2<Scope, ParametersHolder, RevenueChartRemoteSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RevenueChartRemoteSource {
        val apiClient: RevenueChartApiClient = scope.get()

        return RevenueChartRemoteDataSourceImpl(revenueChartClient = apiClient)
    }
}
