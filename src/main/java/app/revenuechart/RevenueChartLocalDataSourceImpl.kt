/*
 * Passes revenue chart models to the DAO's delete-and-insert call, converting each model to its
 * entity first.
 */
package app.revenuechart

import com.priratra.ontap.datasource.midalin.dao.RevenueChartDao
import revenue.RevenueChartModel
import revenue.toEntity

class RevenueChartLocalDataSourceImpl(
    private val revenueChartDao: RevenueChartDao
) : RevenueChartLocalDataSource {


    override suspend fun deleteAndInsertAll(items: List<RevenueChartModel>) {
        revenueChartDao.deleteAndInsertAll(items.map { it.toEntity() })
    }


}
