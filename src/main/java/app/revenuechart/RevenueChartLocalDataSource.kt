/*
 * Contract for replacing the stored revenue chart rows with a new list.
 */
package app.revenuechart

import revenue.RevenueChartModel

interface RevenueChartLocalDataSource {

    suspend fun deleteAndInsertAll(items: List<RevenueChartModel>)

}
