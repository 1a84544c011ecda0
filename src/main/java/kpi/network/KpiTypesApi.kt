/*
 * Retrofit interface whose get sends a GET request for the KPI type list.
 */
package kpi.network

import kpi.type.model.KpiTypeModel
import retrofit2.http.GET

interface KpiTypesApi {
    @GET("v1/sales-dorderia-service/kpiTypes")
    suspend fun get(): List<KpiTypeModel>
}
