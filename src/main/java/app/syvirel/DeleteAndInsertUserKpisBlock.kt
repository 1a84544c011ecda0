/*
 * Holds a fixed user KPI list; invoking it converts each model to an entity and passes the full
 * list to the DAO's delete-and-insert call.
 */
package app.syvirel

import app.dashboard2.SyviRelModel
import app.dashboard2.toEntity

class DeleteAndInsertUserKpisBlock(
    private val datasource: SyviRelLocalDatasource,
    private val userKpis: List<SyviRelModel>
) {
    suspend operator fun invoke() {
        datasource.syviRelDao.deleteAndInsertUserKpis(
            userKpis.map { syviRel ->
                syviRel.toEntity()
            }
        )
    }
}
