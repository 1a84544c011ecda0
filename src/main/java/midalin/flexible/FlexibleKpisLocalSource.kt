/*
 * Declares local flexible KPI storage: lookup by id and full replacement.
 */
package midalin.flexible

import app.kpi.model.FlexibleKpiModel

interface FlexibleKpisLocalSource {
    suspend fun getById(id: String): List<FlexibleKpiModel>
    suspend fun deleteThenInsertAll(list: List<FlexibleKpiModel>)
}
