/*
 * Builds KpiMetadataSyncUseCaseImpl, passing the RevenueChartRepository binding as its only
 * argument. Call-site parameters are ignored.
 */
package app.di5

import app.usecase2.KpiMetadataSyncUseCaseImpl
import kpi.repository.RevenueChartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PocRepositoryFactory: Function2<Scope, ParametersHolder, KpiMetadataSyncUseCaseImpl> {
    /**
     * The argument is positional, so it binds to the constructor's first parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): KpiMetadataSyncUseCaseImpl =
        KpiMetadataSyncUseCaseImpl(
            scope.get<RevenueChartRepository>()
        )
}
