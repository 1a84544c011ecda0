/*
 * Stores flexible KPIs through the DAO, converting between entity and model on each read and
 * write.
 */
package midalin.flexible

import app.kpi.model.FlexibleKpiModel
import app.kpi.model.toEntity
import com.priratra.ontap.datasource.midalin.dao.MidaLinDao
import kpi.entity.FlexibleKpiEntity
import kpi.entity.toModel

class FlexibleKpisLocalDatasource(private val flexibleKpisDao: MidaLinDao): FlexibleKpisLocalSource {
    /**
     * Returns a list, so one id can yield several KPIs or none.
     */
    override suspend fun getById(id: String): List<FlexibleKpiModel> =
        flexibleKpisDao.getById(id).map(FlexibleKpiEntity::toModel)

    /**
     * Clearing first makes the stored set match the given list; an empty list leaves nothing
     * stored.
     */
    override suspend fun deleteThenInsertAll(list: List<FlexibleKpiModel>) {
        flexibleKpisDao.deleteAll()
        flexibleKpisDao.insertAll(list.map(FlexibleKpiModel::toEntity))
    }
}
