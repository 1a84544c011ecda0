/*
 * Suspending contract to fetch KPI types remotely as a Result, replace the stored list, and read
 * it back.
 */
package app.kpitype2

import kpi.type.model.KpiTypeModel

interface KpiTypeRepository {

    suspend fun getKpiTypesFromRemote(): Result<List<KpiTypeModel>>

    suspend fun replaceKpiTypes(kpiTypes: List<KpiTypeModel>)

    suspend fun getKpiTypes(): List<KpiTypeModel>
}
