/*
 * Builds a SyncRevenueChartRepository from the RevenueChartRepository and
 * IGetAccountIdFromTodayVisitsUseCase bindings. Call-site parameters are ignored.
 */
package app.di5

import com.priratra.ontap.galribex.sync.SyncRevenueChartRepository
import com.priratra.ontap.galribex.sync.usecase.IGetAccountIdFromTodayVisitsUseCase
import kpi.repository.RevenueChartRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncRevenueChartRepositoryFactory: Function2<Scope, ParametersHolder, SyncRevenueChartRepository> {
    /**
     * The use case is resolved by the same interface SyncFlexibleKpisRepositoryFactory uses, so
     * both repositories receive whatever that binding yields.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SyncRevenueChartRepository =
        SyncRevenueChartRepository(
            revenueChartRepository = scope.get<RevenueChartRepository>(),
            getAccountIdFromTodayVisitsUseCase = scope.get<IGetAccountIdFromTodayVisitsUseCase>()
        )
}
