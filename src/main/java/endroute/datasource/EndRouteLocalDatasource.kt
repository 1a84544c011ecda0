/*
 * Local cache of end-route justification options that converts models to DAO entities on write and
 * back to models on read.
 */
package endroute.datasource

import app.endroute.justification.toModel
import app.endroute.model.EndRouteJustificationOption
import app.endroute.model.toEntity
import app.evsato.FeedCache
import com.priratra.ontap.datasource.endroute.dao.EndRouteDao

class EndRouteLocalDatasource(
    private val endRouteDao: EndRouteDao
) : FeedCache {

    /**
     * Every model is mapped before the DAO is called, so a failing conversion throws before any
     * stored rows change.
     */
    override suspend fun deleteAndInsertAll(entities: List<EndRouteJustificationOption>) {
        val endRouteJustificationOptionEntity = entities.map { it.toEntity() }

        endRouteDao.deleteAndInsertAll(endRouteJustificationOptionEntity)
    }

    override suspend fun getAll(): List<EndRouteJustificationOption> {
        return endRouteDao.getAll().map { it.toModel() }
    }
}
