/*
 * Contract for loading flexible KPIs by id, locally or remotely.
 */
package kpi.repository

import app.kpi.model.FlexibleKpi

interface FlexibleKpisRepository {
    suspend fun getById(id: String, forceRemote: Boolean): Result<List<FlexibleKpi>>
}
