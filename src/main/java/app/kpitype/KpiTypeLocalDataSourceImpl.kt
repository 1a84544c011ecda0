/*
 * Adapts the KPI type DAO to the data source contract. Reads map stored entities to models, and
 * writes map models to entities before the DAO's delete-and-insert call.
 */
package app.kpitype

import app.kpi.entity.toModel
import com.priratra.ontap.datasource.kpiType.dao.KpiTypeDao
import kpi.type.model.KpiTypeModel
import kpi.type.model.toEntity

class KpiTypeLocalDataSourceImpl(
    private val dao: KpiTypeDao
) : KpiTypeDataSource {

    override suspend fun get(): List<KpiTypeModel> {
        return dao.get().map { it.toModel() }
    }

    override suspend fun deleteAndInsert(list: List<KpiTypeModel>) {
        dao.deleteAndInsert(list.map { it.toEntity() })
    }

}
