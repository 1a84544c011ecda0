/*
 * Fetches pillars and per-category KPIs from KpiApi and maps them to app models, with service and
 * resource path segments chosen once by isV4ApisActive. A missing body or content yields an empty
 * list.
 */
package app.syvirel

import app.dashboard2.Period
import app.dashboard2.PillarModel
import app.dashboard2.SyviRelModel
import data.dashboard.toFullModel
import data.dashboard.toModel
import kpi.remote.KpiApi
import retrofit2.HttpException

class SyviRelRemoteDatasource(
    private val syviRelClient: KpiApi,
    isV4ApisActive: Boolean,
) : CategoryKpiStore {
    override suspend fun getCategories(): List<PillarModel> =
        syviRelClient.getPillar(serviceName, 0, -1).also {
            // A non-success response throws HttpException, while a success with no body returns an
            // empty list.
            if (!it.isSuccessful) throw HttpException(it)
        }.body()?.content
            ?.map { it.toFullModel() }
            .orEmpty()

    override suspend fun getKpisForCategory(categoryId: String): List<SyviRelModel> =
        syviRelClient.getKpiByCategory(
            servicePath = serviceName,
            kpiPath = resourcePath,
            category = categoryId,
            page = 0,
            pageSize = -1,
            projection = setOf(Period.MONTH.name, Period.YESTERDAY.name),
        ).content
            ?.map { it.toModel(categoryId) }
            .orEmpty()

    /**
     * These initializers run during construction, so they are set before any suspend method can
     * use them.
     */
    private val serviceName = if (isV4ApisActive) "syvirel-service" else "kpi-service"
    private val resourcePath = if (isV4ApisActive) "kpis" else "user-kpis"
}
