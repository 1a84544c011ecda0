/*
 * Declares the remote flexible KPI fetch, taking strings and returning a Result.
 */
package midalin.flexible

import app.kpi.model.FlexibleKpiModel

interface FlexibleKpisRemoteSource {
    suspend fun fetchKpis(list: List<String>): Result<List<FlexibleKpiModel>>
}
