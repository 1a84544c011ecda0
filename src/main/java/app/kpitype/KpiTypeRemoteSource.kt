/*
 * Contract for a remote source that returns KPI types or a failure Result.
 */
package app.kpitype

import kpi.type.model.KpiTypeModel

interface KpiTypeRemoteSource {
    suspend fun fetchKpiTypes(): Result<List<KpiTypeModel>>
}
