/*
 * Contract for reading the stored KPI types and replacing them with a new list.
 */
package app.kpitype

import kpi.type.model.KpiTypeModel

interface KpiTypeDataSource {

    suspend fun get(): List<KpiTypeModel>
    suspend fun deleteAndInsert(list: List<KpiTypeModel>)

}
