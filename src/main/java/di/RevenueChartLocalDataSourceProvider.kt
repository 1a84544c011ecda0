/*
 * Creates the revenue chart local data source by resolving RevenueChartDao from the Koin scope and
 * passing it to RevenueChartLocalDataSourceImpl, returned as the RevenueChartLocalDataSource
 * interface.
 */
package di

import app.revenuechart.RevenueChartLocalDataSource
import app.revenuechart.RevenueChartLocalDataSourceImpl
import com.priratra.ontap.datasource.midalin.dao.RevenueChartDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RevenueChartLocalDataSourceProvider : Function2<Scope, ParametersHolder, RevenueChartLocalDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RevenueChartLocalDataSource {
        val dao: RevenueChartDao = scope.get()

        return RevenueChartLocalDataSourceImpl(revenueChartDao = dao)
    }
}
